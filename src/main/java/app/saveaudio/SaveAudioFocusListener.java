/*
 * Closes name editing when the name field loses focus: it shows bottomLayout, hides contentLayout
 * and hides the soft keyboard, undoing what SaveAudioClickListener mode 0 opened. Gaining focus
 * changes nothing.
 */
package app.saveaudio;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import app.ui3.PackEditorScreen;

import com.calnebex.beatloop.activities.SaveAudioActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SaveAudioFocusListener implements View.OnFocusChangeListener {
    public final SaveAudioActivity activity;

    public SaveAudioFocusListener(SaveAudioActivity saveAudioActivity) {
        this.activity = saveAudioActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SaveAudioActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (!hasFocus) {
            PackEditorScreen packEditorScreen = activity.binding;
            // The binding must be set before focus can change, or checkNotNull throws.
            Intrinsics.checkNotNull(packEditorScreen);
            ((LinearLayout) packEditorScreen.bottomLayout).setVisibility(View.VISIBLE);
            PackEditorScreen packEditorScreen2 = activity.binding;
            Intrinsics.checkNotNull(packEditorScreen2);
            ((LinearLayout) packEditorScreen2.contentLayout).setVisibility(View.GONE);
            // getSystemService can return null, and then only the layouts change.
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
            if (inputMethodManager != null) {
                // The window token of the view that lost focus tells the input method which
                // window's keyboard to close, and flag 0 adds no conditions.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
