/*
 * Shows the premium screen, with close, subscribe, week and year wired to PremiumClickListener
 * kinds 0 to 3. TaskRunnable kind 7 refreshes the screen: it runs directly in onResume and is
 * posted to the UI thread each time the subscriptions' ownedState changes. premiumListener is
 * added in onCreate and removed in onDestroy, so the state holder keeps no destroyed screen.
 */
package com.calnebex.beatloop.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.TaskRunnable;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.R;

import app.media.ReadyListener;
import app.premium.PremiumProducts;
import app.saveaudio.PremiumClickListener;
import app.ui.base.BaseActivity;

/**
 * The premium screen: the week and year plans with their prices, subscribe for the checked one,
 * "thanks" once premium, close.
 */
public final class PremiumActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public TextView titleView;
    public View offerView;
    public CompoundButton weekButton;
    public CompoundButton yearButton;
    public TextView subscribeButton;

    // the labels follow the premium state while the screen is open
    private final ReadyListener premiumListener = owned -> runOnUiThread(new TaskRunnable(7, this));

    public PremiumActivity() {
        super(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        titleView = findViewById(R.id.premium_title);
        offerView = findViewById(R.id.offer_view);
        weekButton = findViewById(R.id.week_button);
        yearButton = findViewById(R.id.year_button);
        subscribeButton = findViewById(R.id.subscribe_button);
        findViewById(R.id.close_button).setOnClickListener(new PremiumClickListener(this, 0));
        subscribeButton.setOnClickListener(new PremiumClickListener(this, 1));
        weekButton.setOnClickListener(new PremiumClickListener(this, 2));
        yearButton.setOnClickListener(new PremiumClickListener(this, 3));
        // premiumProducts must be set before this screen opens, or this line throws
        // NullPointerException.
        PremiumProducts products = BeatLoop.premiumProducts;
        products.subscriptions.ownedState.listeners.add(premiumListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume already runs on the UI thread, so the refresh runs at once instead of being
        // posted.
        new TaskRunnable(7, this).run();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BeatLoop.premiumProducts.subscriptions.ownedState.listeners.remove(premiumListener);
    }
}
