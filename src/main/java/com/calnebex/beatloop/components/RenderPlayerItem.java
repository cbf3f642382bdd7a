/*
 * Shows one rendered audio file as a row with its name, a play/stop toggle and a menu button.
 * Child views are looked up by id on first use and cached. Attaching to a window forces the play
 * and menu buttons to be looked up, so their actions and click listener are installed before any
 * interaction. setAudioFile updates the name and checks the toggle only when the shared player
 * reports a playing file with the same name.
 */
package com.calnebex.beatloop.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnebex.beatloop.R;

import java.io.File;
import java.util.regex.Pattern;

import app.saveaudio.RenderPlaybackTask;

import app.ui2.RenderMenuClickListener;
import app.ui2.RenderStopAction;

import app.premium.SharedPlayer;

public final class RenderPlayerItem extends LinearLayout {
    public TextView fileNameText;
    public PlayableButton playableButton;
    public ImageButton menuButton;
    public File audioFile;

    public RenderPlayerItem(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // These lookups run now only for their side effect of wiring the play, stop and menu
        // handlers.
        this.getPlayableButton();
        this.getMenuButton();
    }

    public final void setAudioFile(final File audioFile) {
        // The comparison is by reference: passing the same File object again does nothing, and
        // null clears the field but leaves the views as they were.
        if (this.audioFile != audioFile) {
            this.audioFile = audioFile;
            if (audioFile != null) {
                final TextView fileNameText = this.getFileNameText();
                final String name = audioFile.getName();
                String text;
                try {
                    // Strip the file extension from the displayed name
                    final Pattern compile = Pattern.compile("[.][^.]+$");
                    // Removes the last dot and everything after it: "a.b.wav" shows as "a.b",
                    // "noext" is unchanged, and ".hidden" becomes empty.
                    text = compile.matcher(name).replaceFirst("");
                } catch (Exception exception) {
                    exception.printStackTrace();
                    text = name;
                }
                fileNameText.setText(text);
                final PlayableButton playableButton = this.getPlayableButton();
                boolean checked = false;
                // A file that no longer exists always shows unchecked; otherwise only the file
                // name, not the path, is compared.
                if (audioFile.exists()) {
                    final String playingName = SharedPlayer.instance.playingFileName;
                    if (playingName != null && playingName.equals(audioFile.getName())) {
                        checked = true;
                    }
                }
                playableButton.setChecked(checked);
            }
        }
    }

    private final TextView getFileNameText() {
        TextView fileNameText;
        if ((fileNameText = this.fileNameText) == null) {
            fileNameText = (TextView)this.findViewById(R.id.render_name);
            this.fileNameText = fileNameText;
        }
        return fileNameText;
    }

    private final PlayableButton getPlayableButton() {
        PlayableButton playableButton;
        if ((playableButton = this.playableButton) == null) {
            // The inflated layout must contain play_button; the play and stop actions are attached
            // only on this first lookup.
            playableButton = (PlayableButton)this.findViewById(R.id.play_button);
            playableButton.setPlayAction(new RenderPlaybackTask(1, this, playableButton));
            playableButton.setStopAction(new RenderStopAction(this));
            this.playableButton = playableButton;
        }
        return playableButton;
    }

    private final ImageButton getMenuButton() {
        ImageButton menuButton;
        if ((menuButton = this.menuButton) == null) {
            // The menu button is found under the delete_button id and gets its click listener
            // once, here.
            menuButton = (ImageButton)this.findViewById(R.id.delete_button);
            menuButton.setOnClickListener(new RenderMenuClickListener(this, menuButton));
            this.menuButton = menuButton;
        }
        return menuButton;
    }
}
