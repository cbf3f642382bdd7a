/*
 * Zero-argument function that redraws the main screen's map and then starts record playback in the
 * audio engine, returning null.
 */
package app.saveaudio;

import com.calnebex.beatloop.activities.MainActivity;
import com.calnebex.beatloop.components.MainMap;
import com.calnebex.beatloop.data.Audio;

import kotlin.jvm.functions.Function0;

public final class StartRecordAction implements Function0 {
   public final MainActivity activity;

   @Override
   public final Object invoke() {
      boolean exitRequested = MainActivity.exitRequested;
      MainMap mainMap = this.activity.getMainMap();
      // postInvalidate only queues a redraw, so it can be called from a non-UI thread.
      mainMap.postInvalidate();
      Audio.playRecord();
      return null;
   }

   public StartRecordAction(MainActivity activity) {
      this.activity = activity;
   }
}
