/*
 * Dialog-style loading screen that reads the "pack" and "isTutorial" extras and hands the pack
 * name to a DispatchRunnable (case 13) on a new thread. Without extras or a pack name it finishes
 * at once.
 */
package com.calnebex.beatloop.activities;

import android.os.Bundle;

import com.calnebex.beatloop.R;

import color.DispatchRunnable;

import app.ui.base.PackActivity;

public class LoadingActivity extends PackActivity {

    public boolean isTutorial2;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_pack_loading);
        // A null background lets only the layout draw.
        this.getWindow().getDecorView().setBackground(null);
        // Outside taps cannot dismiss the screen while loading.
        this.setFinishOnTouchOutside(false);
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            String packName = extras.getString("pack", null);
            this.isTutorial2 = extras.getBoolean("isTutorial", false);
            if (packName != null) {
                (new Thread(new DispatchRunnable(13, this, packName))).start();
                return;
            }
        }

        this.finish();
    }

}
