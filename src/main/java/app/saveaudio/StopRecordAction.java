package app.saveaudio;

import com.calnebex.beatloop.activities.MainActivity;
import com.calnebex.beatloop.data.Audio;

import ha.a_2;

/**
 * Stops recording. Returns null because callers get no result.
 */
public final class StopRecordAction implements a_2 {
   @Override
   public final Object invoke() {
      boolean exitRequested = MainActivity.exitRequested;
      Audio.stopRecord();
      return null;
   }
}
