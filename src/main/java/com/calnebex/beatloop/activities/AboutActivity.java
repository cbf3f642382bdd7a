/*
 * Builds an about screen inside a custom title bar, shows the installed version name, and attaches
 * an AboutClickListener to the close button and to three optional buttons. Each listener gets its
 * own case index, 0 to 3. The overridden setTitle copies the activity title into the custom bar's
 * text view.
 */
package com.calnebex.beatloop.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.calnebex.beatloop.R;

import app.saveaudio.AboutClickListener;

import app.ui.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView or the platform throws, while
        // setFeatureInt for the title layout only works after the content is set.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_about);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        findViewById(R.id.title_close_button).setOnClickListener(new AboutClickListener(this, 0));
        // Setting the current title again sends it through the override below, so the custom bar
        // shows it.
        setTitle(getTitle());
        try {
            final TextView versionTextView = findViewById(R.id.version_text);
            if (versionTextView != null) {
                // Flags 0 asks only for basic package info; versionName is this app's own
                // installed version.
                versionTextView.setText(getPackageManager().getPackageInfo(getPackageName(), NO_FLAGS).versionName);
            }
        }catch (PackageManager.NameNotFoundException e) {
            // Only logs the trace, so the version view keeps whatever text the layout gives it.
            e.printStackTrace();
        }
        final Button googlePlayButton = findViewById(R.id.google_play_button);
        if (null != googlePlayButton) {
            googlePlayButton.setOnClickListener(new AboutClickListener(this, 1));
        }
        final Button privacyButton = findViewById(R.id.privacy_button);
        if (null != privacyButton) {
            privacyButton.setOnClickListener(new AboutClickListener(this, 2));
        }
        final Button termsButton = findViewById(R.id.terms_button);
        if (null != termsButton) {
            termsButton.setOnClickListener(new AboutClickListener(this, 3));
        }
    }

    @Override
    public final void setTitle(CharSequence title) {
        super.setTitle(title);
        final TextView titleTextView = findViewById(R.id.title_text);
        // Throws NullPointerException if no title_text view exists, so this override only works
        // once the custom title layout is installed, as onCreate does before calling it.
        titleTextView.setText(getTitle());
    }

}
