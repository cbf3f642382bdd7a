/*
 * Shows a paid pack's dialog and opens the pack through unlockPack once the user is premium, has
 * bought it, or has seen a reward. onCreate wires the ad and buy buttons to PaidPackClickListener
 * kinds 0 and 1 and subscribes boughtListener to the pack's paidState; onDestroy undoes the
 * subscription. onResume checks the three conditions, so a reward counted while the ad covered the
 * dialog takes effect on return. While an ad loads, loadingLayout and timer are shown, and
 * hideLoading resets them when the window loses focus.
 */
package com.calnebex.beatloop.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.graphics.Color;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.R;
import com.calnebex.beatloop.components.BlurPackImageFrameLayout;
import com.calnebex.beatloop.components.TimeCounterLoader;
import com.calnebex.beatloop.components.packview.PackView;
import com.calnebex.beatloop.ext.Pack;

import app.media.TrackedActivity;
import app.media.ReadyListener;
import app.premium.PremiumProducts;
import app.saveaudio.PaidPackClickListener;
import app.saveaudio.PaidPackRetryRunnable;
import app.ui.base.PackActivity;

import billing.model.PurchaseType;

/**
 * Pack dialog of a PAID pack: buy it, or watch a rewarded ad to open it this time. Subscribers and
 * buyers go straight to the pack.
 */
public final class PaidPack extends PackActivity {
    public static final int DEFAULT_VALUE = 0;

    public Pack pack;
    public TimeCounterLoader timer;
    public View loadingLayout;
    // rewards seen; a reward opens the pack once the dialog is back in front
    public int loadCounter;

    // the countdown ran out before the ad came back
    public final Runnable adWaitTime = new PaidPackRetryRunnable(this, 0);
    // the rewarded ad was watched
    public final Runnable primeListener = new PaidPackRetryRunnable(this, 1);
    // the pack was bought while the dialog is open
    private final ReadyListener boughtListener = type -> {
        // paidState notifies on whatever thread calls setValue, so the unlock is posted to the UI
        // thread; any value other than BOUGHT is ignored.
        if (type == PurchaseType.BOUGHT) runOnUiThread(this::unlockPack);
    };

    public PaidPack() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid_pack);
        timer = findViewById(R.id.loading_ad_timer);
        loadingLayout = findViewById(R.id.loading_ad_layout);
        // Without a pack name, pack stays null and nothing is bound; onResume and onDestroy check
        // pack for this case.
        if (packName == null) return;
        pack = BeatLoop.packRegistry.getPack(packName);
        ((PackView) findViewById(R.id.pack_view)).setPack(pack);
        ((TextView) findViewById(R.id.style_text)).setText(pack.label);
        ((TextView) findViewById(R.id.bpm_text)).setText(String.format("%d %s", pack.bpm, "BPM"));
        ((BlurPackImageFrameLayout) findViewById(R.id.blur_pack_image)).setPack(pack);
        findViewById(R.id.check_ad).setOnClickListener(new PaidPackClickListener(this, 0));
        findViewById(R.id.buy_button).setOnClickListener(new PaidPackClickListener(this, 1));
        // The registry keeps the pack alive beyond this dialog, so the listener is removed in
        // onDestroy to let the activity go.
        pack.paidState.listeners.add(boughtListener);
        if (getWindow() != null) {
            getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (pack == null) return;
        PremiumProducts products = BeatLoop.premiumProducts;
        // After one reward, for example, loadCounter is 1 and the pack opens even though paidState
        // is not BOUGHT.
        if (products.isPremium() || pack.paidState.value == PurchaseType.BOUGHT || loadCounter > 0) {
            unlockPack();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Any loss of focus, such as an ad screen on top, hides the loading view, so the ad button
        // is showing again when the dialog comes back.
        if (!hasFocus && timer != null) {
            hideLoading();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (timer != null) timer.stop();
        if (pack != null) pack.paidState.listeners.remove(boughtListener);
    }

    public final void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        timer.stop();
        View checkAd = findViewById(R.id.check_ad);
        if (checkAd != null) {
            checkAd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the pack: LoadingActivity when its file is on disk, else DownloadPack; the dialog closes.
     */
    public final void unlockPack() {
        // onResume and boughtListener can both call this. Once finish has run, a second call
        // returns here and starts no second activity.
        if (isFinishing()) return;
        TrackedActivity.pendingTransition = true;
        // A pack whose base audio file is already on disk goes to LoadingActivity; any other pack
        // goes to DownloadPack.
        Class<?> activityClass = pack.file.getFile(this).exists() ? LoadingActivity.class : DownloadPack.class;
        startActivity(new Intent(this, activityClass).putExtra("pack", pack.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }
}
