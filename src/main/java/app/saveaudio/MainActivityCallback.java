/*
 * Receives a ReadyListener result for the main screen and acts on it by which code: codes 0 and 1
 * change the menu icon for a selected group, code 1 also remembering that group on the launch pad;
 * code 2 handles menu commands; any other code turns a slider value into a tempo. Menu command 3
 * relies on the group stored by code 1, and resets it to -1 with icon 0 once used. Targets are
 * cast per code, so a mismatched target throws ClassCastException.
 */
package app.saveaudio;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calnebex.beatloop.R;
import com.calnebex.beatloop.activities.MainActivity;
import com.calnebex.beatloop.activities.SaveAudioActivity;
import com.calnebex.beatloop.data.Audio;

import java.io.File;

import app.media.ReadyListener;

public final class MainActivityCallback implements ReadyListener {
   public final int which;
   public final KeyEvent.Callback target;

   public MainActivityCallback(KeyEvent.Callback target, int which) {
      this.which = which;
      this.target = target;
   }

   @Override
   public final void onReady(Object result) {
      int which = this.which;
      KeyEvent.Callback target = this.target;
      switch (which) {
         case 0:
            {
               MainActivity activity = (MainActivity)target;
               Integer index = (Integer)result;
               boolean exitRequested = MainActivity.exitRequested;
               ImageView menuIcon = activity.getMenuIcon();
               // Icon 0 is the no-group icon used after a reset, so groups are offset by one:
               // group 2 selects icon 3.
               int deleteIcon = index + 1;
               Drawable deleteIconDrawable = activity.getDeleteIcon(deleteIcon);
               menuIcon.setImageDrawable(deleteIconDrawable);
               break;
            }
         case 1:
            {
               MainActivity activity = (MainActivity)target;
               Integer index = (Integer)result;
               boolean exitRequested = MainActivity.exitRequested;
               ImageView menuIcon = activity.getMenuIcon();
               int deleteIcon = index + 1;
               Drawable deleteIconDrawable = activity.getDeleteIcon(deleteIcon);
               menuIcon.setImageDrawable(deleteIconDrawable);
               // Stored for command 3, which deletes this group's row.
               activity.getLaunchPad().lastTouchedGroup = index;
               break;
            }
         case 2:
            {
               MainActivity activity = (MainActivity)target;
               Integer index = (Integer)result;
               boolean exitRequested = MainActivity.exitRequested;
               switch (index) {
                  case 1:
                     // toggle between the first and the second page
                     boolean onFirstPage = activity.getMainPager().getCurrentItem() == 0;
                     activity.getMainPager().setCurrentItem(onFirstPage ? 1 : 0);
                     break;
                  case 2:
                     // The first press starts the render timer and saves into the project file;
                     // the next press stops both, makes the launch pad unclickable and opens the
                     // save screen.
                     if (!Audio.getSavingState()) {
                        activity.getRenderTimer().startTimer();
                        // The project file is created lazily and reused, so every save goes to the
                        // same path under the app's files directory.
                        if (activity.projectFile == null) {
                           activity.projectFile = new File(activity.getFilesDir(), activity.getString(R.string.file_name));
                        }

                        String filename = activity.projectFile.getAbsolutePath();
                        Audio.prepareToSave(filename);
                     } else {
                        activity.getRenderTimer().stopTimer();
                        Audio.stopSaving();
                        activity.getLaunchPad().setClickable(false);
                        BaseBundle extras = activity.getIntent().getExtras();
                        // Without intent extras there is no pack name to pass on, and an internet
                        // connection error is shown instead.
                        if (extras != null) {
                           Intent intent = new Intent(activity, SaveAudioActivity.class)
                              .putExtra("pack", extras.getString("pack", null)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                           activity.startActivity(intent);
                        } else {
                           CharSequence message = activity.getResources().getText(R.string.error_internet_connection);
                           Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                        }
                     }
                     break;
                  case 3:
                     // -1 means no group was selected: the page offset is reset to 0 and the
                     // active page removed.
                     if (activity.getLaunchPad().getLastTouchedGroup() == -1) {
                        Audio.setOffset(0.0);
                        Audio.removeActivePage();
                     } else {
                        int group = activity.getLaunchPad().getLastTouchedGroup();
                        Audio.removeRow(group);
                        activity.getMainMap().postInvalidate();
                        activity.getLaunchPad().lastTouchedGroup = -1;
                        ImageView menuIcon = activity.getMenuIcon();
                        Drawable currentItem = activity.getDeleteIcon(0);
                        menuIcon.setImageDrawable(currentItem);
                     }
               }

               break;
            }
         default:
            TextView text = (TextView)target;
            Float value = (Float)result;
            // maps the 0..1 slider value to 70..180 BPM
            float base = 70.0F;
            float range = 110.0F;
            // For example, 0.5 gives 55 + 70 = 125; the cast truncates, so 0.999 gives 179 and
            // only 1.0 reaches 180.
            float bpmValue = value * range;
            bpmValue = bpmValue + base;
            int bpm = (int)bpmValue;
            Audio.setBPMTime(bpm);
            // The text view may be null; the tempo is set on Audio either way.
            if (text != null) {
               text.setText(String.valueOf(bpm));
            }
      }
   }
}
