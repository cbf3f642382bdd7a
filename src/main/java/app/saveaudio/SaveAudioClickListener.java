/*
 * Handles the save-audio screen's buttons, with the mode picking one action against a single
 * SaveAudioActivity. Mode 0 opens name editing: it fills the name field from the file name, swaps
 * bottomLayout for contentLayout, focuses the field and posts a SaveAudioDelayedTask that shows
 * the keyboard. Mode 1 shares the file through a chooser, mode 2 defers to the activity's action
 * button, mode 3 cancels editing, and the default mode renames the file to the typed name.
 * Cancelling and renaming end by clearing focus, which SaveAudioFocusListener turns back into the
 * default layout when it is attached to the field.
 */
package app.saveaudio;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.ui3.PackEditorScreen;

import color.DispatchRunnable;

import com.calnebex.beatloop.R;
import com.calnebex.beatloop.activities.SaveAudioActivity;
import com.calnebex.core.components.font.AppFontTextView;

import java.io.File;

import kotlin.Lazy;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

public final class SaveAudioClickListener implements View.OnClickListener {
    public final int mode;
    public final SaveAudioActivity activity;

    public SaveAudioClickListener(SaveAudioActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        // Set to 1 only when the current file exists, then used as a flag by the rename branch.
        int exists = 0;
        // Suffix counter for name collisions, first used as "(1)".
        int copyIndex = 1;
        SaveAudioActivity activity = this.activity;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EditText name = activity.getNameEditText();
                File file = activity.audioFile;
                Intrinsics.checkNotNull(file);
                // Editing starts from the current name without its extension, so beat.mp3 shows
                // "beat".
                name.setText(FilesKt.getNameWithoutExtension(file), TextView.BufferType.EDITABLE);
                PackEditorScreen packEditorScreen = activity.binding;
                Intrinsics.checkNotNull(packEditorScreen);
                ((LinearLayout) packEditorScreen.bottomLayout).setVisibility(View.GONE);
                PackEditorScreen packEditorScreen2 = activity.binding;
                Intrinsics.checkNotNull(packEditorScreen2);
                ((LinearLayout) packEditorScreen2.contentLayout).setVisibility(View.VISIBLE);
                activity.getNameEditText().requestFocus();
                // The mode-1 task shows the keyboard 300 ms later, after the layout change and the
                // focus request.
                activity.getNameEditText().postDelayed(new SaveAudioDelayedTask(activity, 1), 300L);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                File file = activity.audioFile;
                Intrinsics.checkNotNull(file);
                // A missing file does nothing, while a null audioFile throws in checkNotNull.
                if (file.exists()) {
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        File sharedFile = activity.audioFile;
                        Intrinsics.checkNotNull(sharedFile);
                        // FileProvider turns the file into a content URI; the authority must match
                        // a provider declared for the app, or getUriForFile throws
                        // IllegalArgumentException, which the catch below takes.
                        Uri uri = FileProvider.getUriForFile(activity, "com.calnebex.beatloop.fileprovider", sharedFile);
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        intent.setType("audio/mp3");
                        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open the
                        // content URI.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        String string = activity.getResources().getString(R.string.share_render_audio_file);
                        activity.startActivity(Intent.createChooser(intent, string));
                    } catch (Exception e) {
                        // Failures are passed, together with the activity, to a mode-14
                        // DispatchRunnable that runs on the UI thread.
                        activity.runOnUiThread(new DispatchRunnable(14, activity, e));
                    }
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onActionButtonClick();
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getNameEditText().clearFocus();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String newName = activity.getNameEditText().getText().toString();
                File currentFile = activity.audioFile;
                // Renaming runs only for an existing file; otherwise editing just ends.
                if (currentFile != null && currentFile.exists()) {
                    exists = 1;
                }
                if (exists != 0) {
                    Lazy audioFolderLazy = activity.audioFolder;
                    // The target keeps the .mp3 extension, so typing "beat" gives beat.mp3 in the
                    // audio folder.
                    File renamedFile = new File((File) audioFolderLazy.getValue(), newName + ".mp3");
                    // The same path as the current file means the name did not change, so nothing
                    // is renamed and the title stays.
                    if (!Intrinsics.areEqual(renamedFile.getAbsolutePath(), activity.audioFile.getAbsolutePath())) {
                        // append "(n)" until the name is free
                        while (true) {
                            if (!renamedFile.exists()) {
                                break;
                            }
                            File audioFolder = (File) audioFolderLazy.getValue();
                            // If beat.mp3 and beat(1).mp3 both exist, the loop tries beat(1).mp3
                            // and then beat(2).mp3, stops there, and leaves copyIndex at 3.
                            renamedFile = new File(audioFolder, newName + "(" + copyIndex + ").mp3");
                            copyIndex++;
                        }
                        // renameTo reports failure with false, and audioFile then keeps pointing
                        // at the old file.
                        if (activity.audioFile.renameTo(renamedFile)) {
                            activity.audioFile = renamedFile;
                        }
                        PackEditorScreen packEditorScreen3 = activity.binding;
                        Intrinsics.checkNotNull(packEditorScreen3);
                        TextView titleText = (AppFontTextView) packEditorScreen3.titleText;
                        // The title is read from audioFile after the attempt, so it shows the new
                        // name only when the rename succeeded.
                        titleText.setText(FilesKt.getNameWithoutExtension(activity.audioFile));
                    }
                }
                // Runs in every case, even when the file is missing, so the editor always closes.
                activity.getNameEditText().clearFocus();
                return;
            }
        }
    }
}
