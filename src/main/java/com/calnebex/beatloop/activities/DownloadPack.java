/*
 * Shows a pack's image, label and bpm in a dialog that an outside tap cannot close, and posts a
 * TaskRunnable (case 6) to a dedicated background HandlerThread. The constructor starts that
 * thread, so downloadHandler can already take work when onCreate posts to it; onDestroy quits the
 * thread. The cancelled flag is set to true on back press and on destroy. A missing or
 * unregistered pack name finishes the activity before any work is posted.
 */
package com.calnebex.beatloop.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.graphics.Color;

import androidx.activity.TaskRunnable;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.R;
import com.calnebex.beatloop.components.BlurPackImageFrameLayout;
import com.calnebex.beatloop.components.packview.PackView;
import com.calnebex.beatloop.ext.Pack;


import app.premium.SharedPlayer;

import app.push.PackRegistry;

import app.ui.base.PackActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadPack extends PackActivity {

    public boolean cancelled;
    public Pack pack;
    public BlurPackImageFrameLayout blurPackImage;
    public ProgressBar progressBar;
    public TextView sizeText;
    public PackView packView;
    /**
     * One thread and handler per activity instance; work posted to the handler runs on this
     * thread's looper, not on the UI thread.
     */
    public final HandlerThread downloadThread;
    public final Handler downloadHandler;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.cancelled = true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_pack_download);
        View view = this.findViewById(R.id.blur_pack_image);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.blur_pack_image)");
        this.blurPackImage = (BlurPackImageFrameLayout)view;
        view = this.findViewById(R.id.pack_view);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.pack_view)");
        this.packView = (PackView)view;
        view = this.findViewById(R.id.progress_bar_base_loading);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.progress_bar_base_loading)");
        this.progressBar = (ProgressBar)view;
        view = this.findViewById(R.id.size_text);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.size_text)");
        this.sizeText = (TextView)view;
        Bundle extras = this.getIntent().getExtras();
        // false when there are no extras or the key is absent; isTutorial is not declared in this
        // class, so it comes from PackActivity.
        this.isTutorial = extras != null && extras.getBoolean("isTutorial", false);
        extras = this.getIntent().getExtras();
        String packName = null;
        if (extras != null) {
            packName = extras.getString("pack", null);
        }

        if (packName != null) {
            PackRegistry registry = BeatLoop.packRegistry;
            Intrinsics.checkNotNull(registry);
            // Unknown pack names finish early instead of reaching getPack.
            if (!registry.packs.containsKey(packName)) {
                this.finish();
                // Returning here means no views are filled and nothing is posted to the background
                // thread.
                return;
            }

            registry = BeatLoop.packRegistry;
            Intrinsics.checkNotNull(registry);
            this.pack = registry.getPack(packName);
            TextView textView = (TextView)this.findViewById(R.id.style_text);
            if (textView != null) {
                textView.setText(this.pack.label);
            }

            textView = (TextView)this.findViewById(R.id.bpm_text);
            if (textView != null) {
                // For example bpm 120 gives "120 BPM".
                textView.setText(this.pack.bpm + " BPM");
            }

            PackView packView = this.packView;
            if (packView == null) {
                // packView is assigned earlier in onCreate, so this only throws if that lookup
                // somehow left it unset.
                Intrinsics.throwUninitializedPropertyAccessException("packView");
            }

            packView.setPack(this.pack);
            BlurPackImageFrameLayout layout = this.blurPackImage;
            if (layout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("blurPackImageFrameLayout");
            }

            layout.setPack(this.pack);
            // Posted last, after pack and the views are set, and passed this activity; it runs on
            // downloadThread.
            this.downloadHandler.post(new TaskRunnable(6, this));
            // Outside taps do not close the dialog, so it ends only through back press or an
            // explicit finish.
            this.setFinishOnTouchOutside(false);
            if (this.getWindow() != null) {
                this.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
            }

        } else {
            this.finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // quit stops the looper and drops messages still queued; a task already running is not
        // interrupted by it.
        this.downloadThread.quit();
        this.cancelled = true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        SharedPlayer.instance.pause();
    }

    public DownloadPack() {
        super(0);
        // Started in the constructor so getLooper, which waits until the looper is prepared,
        // returns a usable looper for the handler below.
        HandlerThread thread = new HandlerThread("PackDownloader");
        thread.start();
        this.downloadThread = thread;
        this.downloadHandler = new Handler(this.downloadThread.getLooper());
    }

}
