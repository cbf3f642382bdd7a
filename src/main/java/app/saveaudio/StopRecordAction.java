/*
 * Zero-argument function that stops recording in the audio engine and returns null; it keeps no
 * state.
 */
package app.saveaudio;

import com.calnebex.beatloop.activities.MainActivity;
import com.calnebex.beatloop.data.Audio;

import kotlin.jvm.functions.Function0;

public final class StopRecordAction implements Function0 {
   @Override
   public final Object invoke() {
      boolean exitRequested = MainActivity.exitRequested;
      Audio.stopRecord();
      return null;
   }
}
