/*
 * Posts work to the main screen by which code: 0 redraws the map, 1 clicks the playable button, 2
 * syncs the button states with the audio engine, and any other code adds the map tutorial overlay.
 * Code 2 is the one that schedules the overlay, posting a code 3 instance on the map with a
 * one-second delay.
 */
package app.saveaudio;

import android.graphics.Paint;
import android.widget.FrameLayout;

import com.calnebex.beatloop.R;
import com.calnebex.beatloop.activities.MainActivity;
import com.calnebex.beatloop.components.MainMap;
import com.calnebex.beatloop.components.PlayableButton;
import com.calnebex.beatloop.data.Audio;

import java.util.ArrayList;

import app.premium.DisplayUtils;
import app.premium.SettingsStore;
import app.ui.LaunchPadScreen;
import app.ui2.MainMapState;
import app.ui2.StepAnimation;

public final class MainActivityRunnable implements Runnable {
   public final int which;
   public final MainActivity activity;

   @Override
   public final void run() {
      int which = this.which;
      MainActivity activity = this.activity;
      switch (which) {
         case 0:
            {
               boolean exitRequested = MainActivity.exitRequested;
               activity.getMainMap().postInvalidate();
               return;
            }
         case 1:
            {
               boolean exitRequested = MainActivity.exitRequested;
               // Clicking runs the button's own click handling, as a user tap would.
               activity.getPlayableButton().performClick();
               return;
            }
         case 2:
            {
               boolean exitRequested = MainActivity.exitRequested;
               // sync the record and group buttons with the audio engine state
               if (Audio.getRecordState() != activity.getPlayableButton().isChecked()) {
                  activity.getPlayableButton().setCheckedWithAnimation(Audio.getRecordState());
               }

               // Groups 0 to 3 are checked, so the sound layout needs PlayableButton children at
               // those four indices; only buttons that disagree are animated.
               for (int group = 0; group < 4; group++) {
                  LaunchPadScreen adapter = (LaunchPadScreen)activity.getMainPager().getAdapter();
                  PlayableButton playableButton = (PlayableButton)adapter.soundLayout.getChildAt(group);
                  if (Audio.getGroupPlayState(group) != playableButton.isChecked()) {
                     playableButton.setCheckedWithAnimation(Audio.getGroupPlayState(group));
                  }
               }

               // mapTutorialScheduled makes this schedule happen once. The tutorial appears a second
               // after recording plays, unless the map was already moved.
               if (!activity.mapTutorialScheduled && !SettingsStore.mainMapMoved && Audio.getRecordState()) {
                  activity.mapTutorialScheduled = true;
                  activity.getMainMap().postDelayed(new MainActivityRunnable(activity, 3), 1000L);
               }
               return;
            }
         default:
            {
               boolean exitRequested = MainActivity.exitRequested;
               // The overlay is a StepAnimation with a single MainMapState step built from the
               // map, the animation itself and the stroke paint, added to the main_content frame.
               StepAnimation stepAnimation = new StepAnimation(activity);
               ArrayList<MainMapState> items = new ArrayList<>();
               MainMap mainMap = activity.getMainMap();

               // The paint is created once and kept on the activity, so later overlays reuse it;
               // its stroke is a 120th of screen width, e.g. 9 px on a 1080 px wide screen.
               if (activity.paint == null) {
                  activity.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                  activity.paint.setStyle(Paint.Style.STROKE);
                  activity.paint.setColor(activity.getResources().getColor(R.color.White));
                  activity.paint.setStrokeWidth(DisplayUtils.getScreenSize().x / 120.0f);
               }

               Paint paint = activity.paint;
               MainMapState mainMapState = new MainMapState(
                  mainMap,
                  stepAnimation,
                  paint
               );
               items.add(mainMapState);
               stepAnimation.setSteps(items);
               ((FrameLayout)activity.findViewById(R.id.main_content)).addView(stepAnimation);
               return;
            }
      }
   }

   public MainActivityRunnable(MainActivity activity, int which) {
      this.which = which;
      this.activity = activity;
   }
}
