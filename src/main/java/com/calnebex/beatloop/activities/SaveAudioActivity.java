/*
 * Takes the finished render from filesDir and moves it into the audio folder under a name built
 * from the pack and the current time. The screen then offers play, edit, delete, cancel and save
 * for it. The views go into a PackEditorScreen binding, SaveAudioClickListener kinds 0 to 4 handle
 * the buttons, and RenderPlaybackTask plays the file in audioFile. Autoplay depends on two flags,
 * autoPlay and resumed: premium users get autoPlay at once, others after a SaveAudioDelayedTask,
 * and autoPlayRender presses play only when both flags hold. onDestroy unchecks the play button
 * before teardown.
 */
package com.calnebex.beatloop.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.push.PackRegistry;
import app.saveaudio.RenderPlaybackTask;
import app.saveaudio.SaveAudioClickListener;
import app.saveaudio.SaveAudioDelayedTask;
import app.saveaudio.SaveAudioDisplayProvider;
import app.saveaudio.SaveAudioLazyInit;
import app.ui.base.BaseActivity;
import app.ui3.PackEditorScreen;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.R;
import com.calnebex.beatloop.components.PlayableButton;
import com.calnebex.beatloop.components.packview.PackImageFrameLayout;
import com.calnebex.core.components.font.AppFontButton;
import com.calnebex.core.components.font.AppFontTextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.FilesKt;

/**
 * The screen after a render: MainActivity's render file (filesDir/R.string.file_name) is moved into
 * filesDir/audio as "pack HH-mm ddMMM.mp3" and can be played, renamed and shared there.
 */
public final class SaveAudioActivity extends BaseActivity {
    public PackEditorScreen binding;
    public File audioFile;
    public boolean autoPlay;
    /**
     * True between onResume and onPause.
     */
    private boolean resumed;
    /**
     * Both values are built by SaveAudioLazyInit kinds 0 and 1 on the first getValue, so the
     * folder is resolved when onCreate first asks for it.
     */
    public final Lazy audioFolder = LazyKt.lazy(new SaveAudioLazyInit(this, 0));
    public final Lazy nameEditText = LazyKt.lazy(new SaveAudioLazyInit(this, 1));

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_save_audio);
        this.binding = new PackEditorScreen((LinearLayout) findViewById(R.id.header_layout), (AppFontButton) findViewById(R.id.play_button), (LinearLayout) findViewById(R.id.bottom_layout), (AppFontTextView) findViewById(R.id.title_text), (LinearLayout) findViewById(R.id.list_layout), (AppFontButton) findViewById(R.id.delete_button), (PackImageFrameLayout) findViewById(R.id.pack_image), (PlayableButton) findViewById(R.id.playable_button), (AppFontButton) findViewById(R.id.edit_button), (LinearLayout) findViewById(R.id.content_layout), (EditText) findViewById(R.id.name_edit_text), (AppFontButton) findViewById(R.id.cancel_button), (AppFontButton) findViewById(R.id.save_button));
        String packName = getIntent().getStringExtra("pack");
        PackRegistry registry = BeatLoop.packRegistry;
        // With no registry or no pack extra, the pack image is left unset.
        if (registry != null && packName != null) {
            ((PackImageFrameLayout) this.binding.packImage).setPack(registry.getPack(packName));
        }
        // the render moves into the audio folder under a free name
        File folder = (File) this.audioFolder.getValue();
        // For pack "Trap" at 14:05 on 3 March this gives "Trap 14-05 03Mar"; Locale.ENGLISH keeps
        // the month in English on any device. A missing extra makes the prefix the text "null".
        String name = packName + " " + new SimpleDateFormat("HH-mm ddMMM", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        File file = new File(folder, name + ".mp3");
        int copyIndex = 1;
        // If "Trap 14-05 03Mar.mp3" exists, the loop tries "Trap 14-05 03Mar(1).mp3", then (2),
        // until a name is free.
        while (file.exists()) {
            file = new File(folder, name + "(" + copyIndex + ").mp3");
            copyIndex++;
        }
        // renameTo returns false instead of throwing when the move fails, and the result is not
        // read, so audioFile takes the chosen name either way.
        new File(getFilesDir(), getString(R.string.file_name)).renameTo(file);
        this.audioFile = file;
        ((AppFontTextView) this.binding.titleText).setText(FilesKt.getNameWithoutExtension(file));
        // Play runs RenderPlaybackTask kind 0, and stop runs the shared stopPlayerAction.
        PlayableButton playableButton = (PlayableButton) this.binding.playableButton;
        playableButton.setPlayAction(new RenderPlaybackTask(0, this, playableButton));
        playableButton.setStopAction(SaveAudioDisplayProvider.stopPlayerAction);
        ((View) this.binding.editButton).setOnClickListener(new SaveAudioClickListener(this, 0));
        ((View) this.binding.deleteButton).setOnClickListener(new SaveAudioClickListener(this, 1));
        ((View) this.binding.playButton).setOnClickListener(new SaveAudioClickListener(this, 2));
        ((View) this.binding.cancelButton).setOnClickListener(new SaveAudioClickListener(this, 3));
        ((View) this.binding.saveButton).setOnClickListener(new SaveAudioClickListener(this, 4));
        // the interstitial for leaving the pad (none while premium), then autoPlayRender
        if (BeatLoop.premiumProducts.isPremium()) this.autoPlay = true;
        else playableButton.postDelayed(new SaveAudioDelayedTask(this, 0), 300L);
    }

    public final EditText getNameEditText() {
        return (EditText) this.nameEditText.getValue();
    }

    /**
     * Plays the render once the ad callback has set autoPlay, when this screen is in front again
     * (an interstitial's own screen pauses it).
     */
    public final void autoPlayRender() {
        if (this.autoPlay && !isFinishing() && this.resumed) {
            // The flag is cleared before play, so the render starts once even when onResume and
            // the callback both arrive.
            this.autoPlay = false;
            ((PlayableButton) this.binding.playableButton).setChecked(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.resumed = true;
        autoPlayRender();
    }

    @Override
    protected void onPause() {
        this.resumed = false;
        super.onPause();
    }

    public final void onActionButtonClick() {
        finish();
    }

    @Override
    public void onDestroy() {
        ((PlayableButton) this.binding.playableButton).setChecked(false);
        super.onDestroy();
    }
}
