/*
 * Generic confirmation dialog whose title, text, icon and both button labels come from the intent
 * extras Title, Text, Icon, CancelText and OkText. rate returns RESULT_OK and cancel returns
 * RESULT_CANCELED to the starter, which in MainActivity uses request code 203. Both take a View,
 * the signature an XML onClick handler needs.
 */
package com.calnebex.beatloop.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnebex.beatloop.R;

import app.saveaudio.MultiClickListener;

import app.ui.base.BaseActivity;

public class ConfirmActivity extends BaseActivity{

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read without a null check, so callers must pass the extras; a missing bundle throws at
        // the first getString.
        final Bundle extras = getIntent().getExtras();
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.activity_confirm);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_bar);
        ((TextView)findViewById(R.id.title_text)).setText(extras.getString("Title"));
        ((TextView)findViewById(R.id.text)).setText(extras.getString("Text"));
        ((ImageView)findViewById(R.id.icon)).setImageResource(extras.getInt("Icon"));
        ((Button)findViewById(R.id.cancel_button)).setText(extras.getString("CancelText"));
        ((Button)findViewById(R.id.confirm_button)).setText(extras.getString("OkText"));
        findViewById(R.id.title_close_button).setOnClickListener(new MultiClickListener(0,this));

        // Closing by an outside tap never calls setResult, so the caller receives the default
        // RESULT_CANCELED.
        setFinishOnTouchOutside(true);
    }

    public void rate(View v){
        // The result must be set before finish to reach the caller.
        setResult(RESULT_OK);
        finish();
    }

    public void cancel(View v){
        setResult(RESULT_CANCELED);
        finish();
    }



}
