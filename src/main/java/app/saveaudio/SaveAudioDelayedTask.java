/*
 * Runs a deferred step for SaveAudioActivity chosen by mode. Mode 0 asks AdConsentChain to show
 * the ExitMainActivity ad over the tracked current activity and passes a mode-2
 * MultiActionFunction for the activity. Any other mode forces the soft keyboard open for the name
 * field; SaveAudioClickListener posts this step 300 ms after focusing that field.
 */
package app.saveaudio;

import android.view.inputmethod.InputMethodManager;

import app.ads.AdConsentChain;
import app.ads.AdType;
import app.media.TrackedActivity;

import com.calnebex.beatloop.activities.SaveAudioActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SaveAudioDelayedTask implements Runnable {
    public final int mode;
    public final SaveAudioActivity activity;

    public SaveAudioDelayedTask(SaveAudioActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        SaveAudioActivity activity = this.activity;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AdConsentChain adConsentChain = AdConsentChain.INSTANCE;
                TrackedActivity currentActivity = TrackedActivity.currentActivity;
                // TrackedActivity.currentActivity must already be set when mode 0 runs, or
                // checkNotNull throws a NullPointerException.
                Intrinsics.checkNotNull(currentActivity);
                adConsentChain.show(AdType.ExitMainActivity, currentActivity, new MultiActionFunction(2, activity));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // checkNotNull throws if the input method service is unavailable.
                Object systemService = activity.getSystemService("input_method");
                Intrinsics.checkNotNull(systemService);
                ((InputMethodManager) systemService).showSoftInput(activity.getNameEditText(), InputMethodManager.SHOW_FORCED);
                return;
            }
        }
    }
}
