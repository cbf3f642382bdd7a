/*
 * Builds values for SaveAudioActivity on first use, chosen by mode. Mode 0 returns an audio folder
 * under the app's files directory and creates it when absent. Any other mode takes the name field
 * from the binding, which must already be set, attaches SaveAudioFocusListener and a
 * NameInputWatcher, and returns the field.
 */
package app.saveaudio;

import android.widget.EditText;

import app.ui3.PackEditorScreen;

import com.calnebex.beatloop.activities.SaveAudioActivity;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveAudioLazyInit extends Lambda implements Function0 {
    public final int mode;
    public final SaveAudioActivity activity;

    public SaveAudioLazyInit(SaveAudioActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // folder for rendered audio inside the app's files directory
                File file = new File(this.activity.getFilesDir(), "audio");
                if (!file.exists()) {
                    // mkdir creates only the last level, which is enough because getFilesDir
                    // returns an existing directory; the File is returned whether or not the call
                    // succeeds.
                    file.mkdir();
                }
                return file;
            }
            default: {
                PackEditorScreen packEditorScreen = this.activity.binding;
                Intrinsics.checkNotNull(packEditorScreen);
                EditText nameEditText = (EditText) packEditorScreen.nameEditText;
                nameEditText.setOnFocusChangeListener(new SaveAudioFocusListener(this.activity));
                // addTextChangedListener adds a watcher rather than replacing one, so each run of
                // this mode adds another, while setOnFocusChangeListener replaces the previous
                // listener.
                nameEditText.addTextChangedListener(new NameInputWatcher());
                return nameEditText;
            }
        }
    }
}
