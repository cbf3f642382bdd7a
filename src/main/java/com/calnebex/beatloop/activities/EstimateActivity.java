/*
 * Rate prompt dialog with a custom title bar. rate opens the app's store page in a new task, sets
 * SettingsStore.isEstimate, saves the settings and closes; cancel only closes. The public rate and
 * cancel methods take a View, the signature an XML onClick handler needs.
 */
package com.calnebex.beatloop.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.calnebex.beatloop.R;

import app.saveaudio.MultiClickListener;

import app.premium.SettingsStore;

import app.ui.base.BaseActivity;

public class EstimateActivity extends BaseActivity{

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_estimate);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        ((TextView)findViewById(R.id.title_text)).setText(getTitle());
        // MultiClickListener case 1 is bound to the close button.
        findViewById(R.id.title_close_button).setOnClickListener(new MultiClickListener(1,this));
        setFinishOnTouchOutside(true);
    }

    public void rate(View v){
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.calnebex.beatloop"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // The flag is set before saveSettings so that the saved settings include it.
        SettingsStore.isEstimate = true;
        SettingsStore.saveSettings(this);
        finish();
    }

    public void cancel(View v){
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

}
