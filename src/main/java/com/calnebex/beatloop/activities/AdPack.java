/*
 * Shows a dialog-style preview of one pack (image, label, bpm), named by the "pack" intent extra,
 * and opens the pack only once the user is premium or adShown is true. The check_ad and get_prime
 * buttons get AdPackClickListener cases 0 and 1, and two AdPackRunnable instances with cases 0 and
 * 1 are kept as fields. A TimeCounterLoader countdown is paused in onPause, restarted in onResume
 * while visible, and stopped on loss of window focus or on destroy. openPack then starts
 * LoadingActivity when the pack file exists on disk and DownloadPack otherwise, and closes this
 * screen.
 */
package com.calnebex.beatloop.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;
import android.graphics.Color;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.R;
import com.calnebex.beatloop.components.BlurPackImageFrameLayout;
import com.calnebex.beatloop.components.TimeCounterLoader;
import com.calnebex.beatloop.components.packview.PackView;
import com.calnebex.beatloop.ext.Pack;


import app.saveaudio.AdPackRunnable;
import app.saveaudio.AdPackClickListener;

import app.premium.PremiumProducts;
import app.premium.SharedPlayer;

import app.push.PackRegistry;

import app.ui.base.PackActivity;

import app.ui2.TimerState;

import app.media.TrackedActivity;


import kotlin.jvm.internal.Intrinsics;

public final class AdPack extends PackActivity {

    /**
     * Set from the registry in onCreate; it stays null only when no pack name was passed, and then
     * the activity finishes.
     */
    public Pack pack;
    public TimeCounterLoader timerLoader;
    public View loadingLayout;
    /**
     * While false and the user is not premium, each onResume restarts the timer instead of opening
     * the pack.
     */
    public boolean adShown;

    /**
     * Built in the field initializers, so both exist before onCreate runs; they differ only in
     * case index 0 and 1.
     */
    public final AdPackRunnable loadingAdListener = new AdPackRunnable(this, 0);
    public final AdPackRunnable primeListener = new AdPackRunnable(this, 1);
    public AdPack() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pack);
        View view = this.findViewById(R.id.loading_ad_timer);
        // checkNotNullExpressionValue throws NullPointerException with this message when the
        // layout lacks the view, so a missing view fails here rather than at the cast.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.loading_ad_timer)");
        this.timerLoader = (TimeCounterLoader)view;
        view = this.findViewById(R.id.loading_ad_layout);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.loading_ad_layout)");
        this.loadingLayout = view;
        Bundle extras = this.getIntent().getExtras();
        // Stays null when there are no extras or no "pack" key, which leads to the finish branch
        // below.
        String packName = null;
        if (extras != null) {
            packName = extras.getString("pack", null);
        }

        if (packName != null) {
            PackRegistry registry = BeatLoop.packRegistry;
            // Throws if the static registry has not been set up yet.
            Intrinsics.checkNotNull(registry);
            this.pack = registry.getPack(packName);
            ((PackView)this.findViewById(R.id.pack_view)).setPack(this.pack);
            ((TextView)this.findViewById(R.id.style_text)).setText(this.pack.label);
            TextView bpmText = (TextView)this.findViewById(R.id.bpm_text);
            // Renders for example bpm 120 as "120 BPM".
            bpmText.setText(String.format("%d %s", this.pack.bpm, "BPM"));
            ((BlurPackImageFrameLayout)this.findViewById(R.id.blur_pack_image)).setPack(this.pack);
            View button = this.findViewById(R.id.check_ad);
            if (button != null) {
                button.setOnClickListener(new AdPackClickListener(this, 0));
            }

            button = this.findViewById(R.id.get_prime);
            if (button != null) {
                button.setOnClickListener(new AdPackClickListener(this, 1));
            }

            if (this.getWindow() != null) {
                // The decor view does not paint a backdrop behind the dialog layout.
                this.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
            }

        } else {
            // Calling finish inside onCreate skips onStart and onResume, so openPack never runs
            // with a null pack; onDestroy still runs and stops the timer assigned above.
            this.finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        TimeCounterLoader loader = this.timerLoader;
        // timerLoader is assigned at the start of onCreate, so this throws only if onCreate failed
        // before that point.
        if (loader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timer");
        }

        loader.stop();
    }

    @Override
    public final void onPause() {
        super.onPause();
        SharedPlayer.instance.pause();
        TimeCounterLoader loader = this.timerLoader;
        if (loader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timer");
        }

        // Cancel a running countdown and mark the timer as paused
        synchronized (loader) {
            if (loader.state == TimerState.STARTED) {
                CountDownTimer countDownTimer = loader.timer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Dropping the reference means the cancelled CountDownTimer is neither cancelled
                // again nor reused from here.
                loader.timer = null;
                loader.state = TimerState.PAUSED;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        PremiumProducts products = BeatLoop.premiumProducts;
        // Throws if premium products were never initialised.
        Intrinsics.checkNotNull(products);
        boolean subscribed = products.isPremium();
        if (!subscribed && !this.adShown) {
            TimeCounterLoader loader = this.timerLoader;
            if (loader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timer");
            }

            // A hidden timer is not restarted.
            if (loader.getVisibility() == View.VISIBLE) {
                loader = this.timerLoader;
                if (loader == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timer");
                }

                loader.start(null);
            }
        } else {
            // Premium users, or users for whom adShown is true, skip the timer entirely; openPack
            // also finishes this activity.
            this.openPack();
        }

    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            // Losing focus, for example when another window covers this one, hides the overlay,
            // stops the countdown and brings back check_ad.
            this.hideLoading();
        }

    }

    public final void hideLoading() {
        View layout = this.loadingLayout;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingLayout");
        }

        // GONE, so the overlay takes no layout space.
        layout.setVisibility(View.GONE);
        TimeCounterLoader loader = this.timerLoader;
        if (loader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timer");
        }

        loader.stop();
        View checkAdButton = this.findViewById(R.id.check_ad);
        if (checkAdButton != null) {
            checkAdButton.setVisibility(View.VISIBLE);
        }

    }

    public final void openPack() {
        TrackedActivity.pendingTransition = true;
        Pack packData = this.pack;
        Class activityClass = null;
        if (packData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pack");
        }

        // Chooses the next screen by whether the pack file is on disk: present leads to
        // LoadingActivity, absent leads to DownloadPack.
        if (packData.file.getFile(this).exists()) {
            activityClass = LoadingActivity.class;

        } else {

            activityClass = DownloadPack.class;
        }

        Intent intent = new Intent(this, activityClass);
        packData = this.pack;
        if (packData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pack");
        }

        // Passes the name under the same "pack" key that both LoadingActivity and DownloadPack
        // read in onCreate.
        intent.putExtra("pack", packData.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivity(intent);
        // Closes the preview so it does not stay behind the opened pack screen.
        this.finish();
    }

}
