/*
 * Hosts the launch pad screen for one pack. onCreate sets up immersive full screen, passes itself
 * to the native setActivity, loads the pack named in the intent, sets the global BPM, and wires
 * the pager, menu and pad callbacks. Views and helpers are looked up or built on the first getter
 * call and cached in fields. The finish override does not close the activity but asks for
 * confirmation through ConfirmActivity with request code 203. On OK, onActivityResult may show an
 * exit ad, deletes the project file and pack base, then calls super.finish. Several public methods
 * post runnables through runOnUiThread.
 */
package com.calnebex.beatloop.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calnebex.beatloop.BeatLoop;
import com.calnebex.beatloop.R;
import com.calnebex.beatloop.components.ButtonsMenu;
import com.calnebex.beatloop.components.LaunchPad;
import com.calnebex.beatloop.components.MainMap;
import com.calnebex.beatloop.components.PlayableButton;
import com.calnebex.beatloop.components.ViewPager;
import com.calnebex.beatloop.components.packview.PackImageFrameLayout;
import com.calnebex.beatloop.data.NetMemory;
import com.calnebex.beatloop.ext.Pack;

import animation.PageTransformer;

import java.io.File;

import app.saveaudio.DownloadDispatchRunnable;
import app.saveaudio.MainActivityCallback;
import app.saveaudio.MainActivityRunnable;
import app.saveaudio.MultiClickListener;
import app.saveaudio.StartRecordAction;
import app.saveaudio.StopRecordAction;

import app.ui.LaunchPadScreen;

import app.ui2.RenderTimerView;

import app.premium.SettingsStore;

import app.ads.AdConsentChain;
import app.ads.AdType;

import app.ui.base.PackActivity;

import app.media.TrackedActivity;

import androidx.core.content.ContextCompat;

import app.ui2.MenuData;

import kotlin.jvm.internal.Intrinsics;

public class MainActivity extends PackActivity {

    public boolean mapTutorialScheduled = false;

    public ViewPager mainPager = null;
    public MainMap mainMap = null;
    public ButtonsMenu buttonsMenu = null;
    public RenderTimerView renderTimer = null;
    /**
     * Static, so it outlives this instance; it is set only when the exit ad is shown after a
     * confirmed exit.
     */
    public static boolean exitRequested = false;
    public ImageButton exitButton = null;
    /**
     * Holds five drawables filled by getDeleteIcon on its first call.
     */
    public Drawable deleteIcons[] = null;
    public PlayableButton playableButton = null;
    /**
     * Built lazily in onActivityResult from the files directory and the file_name string.
     */
    public File projectFile = null;
    public MainActivityCallback menuSelectAction = null;
    public Paint paint = null;
    public ImageView menuIcon = null;
    public TextView packNameText = null;
    public MenuData menuHolder = null;
    public Pack pack;
    public boolean isTutorial3;

    public static int currentMode = 1;

    /**
     * A null lookup result is not cached, so the next call searches again.
     */
    public final ButtonsMenu getButtonsMenu() {
        if (this.buttonsMenu == null) {
            this.buttonsMenu = (ButtonsMenu)this.findViewById(R.id.main_buttons);
        }

        return this.buttonsMenu;
    }

    public final MainMap getMainMap() {
        if (this.mainMap == null) {
            this.mainMap = (MainMap)this.findViewById(R.id.mainMap);
        }

        return this.mainMap;
    }

    /**
     * Unlike the other getters, this throws with a message when the view is missing, so callers
     * never receive null.
     */
    public final ViewPager getMainPager() {

        if (mainPager == null) {
            mainPager = findViewById(R.id.launch_pad_page_fragment_adapter);
            if (mainPager == null) throw new NullPointerException("Not found mainPager");
        }
        return mainPager;
    }

    public final PlayableButton getPlayableButton() {
        if (this.playableButton == null) {
            // Built with the base context rather than the activity, with no background; play
            // starts a StartRecordAction bound to this activity and stop runs a StopRecordAction.
            this.playableButton = new PlayableButton(this.getBaseContext());
            PlayableButton button = this.playableButton;


            button.setBackground(null);
            button = this.playableButton;


            button.setPlayAction(new StartRecordAction(this));
            button = this.playableButton;


            button.setStopAction(new StopRecordAction());
        }

        return this.playableButton;
    }

    public final RenderTimerView getRenderTimer() {
        if (this.renderTimer == null) {
            // Built once on first use and made clickable.
            this.renderTimer = new RenderTimerView(this);
            RenderTimerView timer = this.renderTimer;


            timer.setClickable(true);
        }

        return this.renderTimer;
    }

    @Override
    public final void finish() {
            // Every finish call, including the one from onBackPressed, opens ConfirmActivity
            // instead of closing; request code 203 routes the answer to onActivityResult.
            this.startActivityForResult(
                    (new Intent(this, ConfirmActivity.class))
                            .putExtra("Icon", R.drawable.ic_exit)
                            .putExtra("Title", this.getString(R.string.sure))
                            .putExtra("Text", this.getString(R.string.lost_project))
                            .putExtra("CancelText", this.getString(R.string.stay))
                            .putExtra("OkText", this.getString(R.string.exit)), 203);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed exit shows the exit ad and sets exitRequested, and only when tutorial,
        // subscription and isTutorial3 are all false.
        if (requestCode == 203 && resultCode == RESULT_OK && !SettingsStore.tutorialRun && !(Boolean) BeatLoop.premiumProducts.subscriptions.ownedState.value && !this.isTutorial3) {
            TrackedActivity.pendingTransition = true;
            AdConsentChain chain = AdConsentChain.INSTANCE;
            TrackedActivity manager = TrackedActivity.currentActivity;
            // Throws if no tracked activity is current; the ad is shown on that activity rather
            // than necessarily on this one.
            Intrinsics.checkNotNull(manager);
            chain.show(AdType.ExitMainActivity, manager, null);
            exitRequested = true;
        }

        // Runs for every confirmed exit whether or not the ad branch above ran, so the ad request
        // comes first and the real close follows.
        if (requestCode == 203 && resultCode == RESULT_OK) {
            if (this.projectFile == null) {
                this.projectFile = new File(this.getFilesDir(), this.getString(R.string.file_name));
            }

            // The return value of delete is ignored, so a file that does not exist is not treated
            // as an error.
            this.projectFile.delete();
            NetMemory.deletePackBase();
            // super.finish bypasses the override; calling finish here would reopen the confirm
            // dialog.
            super.finish();
        }

    }

    @Override
    public final void onBackPressed() {
        // On page 1 back returns to page 0; on any other page it goes to the exit confirmation.
        if (this.getMainPager().getCurrentItem() == 1) {
            this.getMainPager().setCurrentItem(0);
        } else {
            this.finish();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // API 30 and above hide the navigation bar through WindowInsetsController and bring it
        // back on swipe; older versions get the same effect from the system UI flags, with
        // immersive sticky mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
            getWindow().getInsetsController().hide(WindowInsets.Type.navigationBars());
            getWindow().getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
            // Hands this instance to the native side before the pack is set up.
            setActivity(this);

            Bundle extras = this.getIntent().getExtras();
            // extras is used without a null check, so the intent must carry extras with a "pack"
            // entry.
            String packName = extras.getString("pack", null);
            this.isTutorial3 = extras.getBoolean("isTutorial", false);
            // Records the pack name in the shared openedPacks collection each time this screen
            // opens.
            SettingsStore.openedPacks.add(packName);
            this.pack = BeatLoop.packRegistry.getPack(packName);
            ((PackImageFrameLayout)this.findViewById(R.id.pack_image)).setPack(this.pack);
            // For example label "Trap" with bpm 120 gives "Trap | 120 BPM".
            String packTitle = "" + this.pack.label + " | " + this.pack.bpm + " BPM";
            com.calnebex.beatloop.data.Audio.setBPMTime(this.pack.bpm);
            // The adapter must be set here, before getLaunchPad and the groupSelectAction cast
            // below, because both read getAdapter().
            this.getMainPager().setAdapter(new LaunchPadScreen(this));
            this.getMainPager().setPageAnimation(new PageTransformer(2));
            this.getMainPager().performClick();
            ((TextView)this.findViewById(R.id.project_name)).setText(packName);
            ((TextView)this.findViewById(R.id.pack_name)).setText(packTitle);
            if (this.exitButton == null) {
                this.exitButton = (ImageButton)this.findViewById(R.id.exit_button);
            }

            this.exitButton.setOnClickListener(new MultiClickListener(2,this));
            ButtonsMenu menu = this.getButtonsMenu();

            if (this.menuHolder == null) {
                this.menuHolder = new MenuData(this);
            }

            menu.setMenu(this.menuHolder);
            menu = this.getButtonsMenu();
            if (this.menuSelectAction == null) {
                this.menuSelectAction = new MainActivityCallback(this,2);
            }

            menu.setSelectAction(this.menuSelectAction);
            // Index 0 is asked for only to fill the cache of all five icons.
            this.getDeleteIcon(0);
            // The three MainActivityCallback instances differ by case: 0 for pads, 1 for group
            // selection, 2 for the menu selection set above.
            this.getLaunchPad().padListener = new MainActivityCallback(this, 0);
            ((LaunchPadScreen)this.getMainPager().getAdapter()).groupSelectAction = new MainActivityCallback(this, 1);
            // onCreate runs on the UI thread, so runOnUiThread runs this at once rather than
            // queueing it.
            this.setDeleteState(true);
            com.calnebex.beatloop.data.Audio.setStates();
            // Resets and saves tutorialRun once this screen opens, so the exit-ad check in
            // onActivityResult afterwards sees it as false.
            if (SettingsStore.tutorialRun) {
                SettingsStore.tutorialRun = false;
                TrackedActivity manager = TrackedActivity.currentActivity;
                Intrinsics.checkNotNull(manager);
                SettingsStore.saveSettings(manager);
            }
    }


    @Override
    public final void onPause() {
        // Playback is turned off before the superclass pauses; onResume turns it back on.
        com.calnebex.beatloop.data.Audio.setPlaying(false);
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, from an interrupted request, also shows
        // the warning.
        if (requestCode == 112 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast toast = Toast.makeText(this, "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG);
            toast.show();
        }

    }

    @Override
    public final void onResume() {
        com.calnebex.beatloop.data.Audio.setPlaying(true);
        // Pad clicks are enabled again on every resume.
        this.getLaunchPad().setClickable(true);
        super.onResume();
    }

    public void padCallClick(int iteratorX, int iteratorY) {
        // Pads are stored in rows of four: for example x 2 and y 3 give index 2*4+3 = 11, so y
        // must stay within 0 to 3.
        this.getLaunchPad().pads[iteratorX * 4 + iteratorY].callClick();
    }

    /**
     * Implemented in native code; calling it before its library is loaded throws
     * UnsatisfiedLinkError.
     */
    public static native void setActivity(MainActivity activity);


    /**
     * This method, setPlayableButtonsState and updateMainMap each post a MainActivityRunnable
     * (cases 1, 2 and 0) through runOnUiThread, so they can be called from any thread.
     */
    public void performRecordButtonClick() {
        this.runOnUiThread(new MainActivityRunnable(this, 1));
    }

    public void setDeleteState(boolean force) {
        // Passes force along with case 1.
        this.runOnUiThread(new DownloadDispatchRunnable(this, force,1));
    }

    public void setPlayableButtonsState() {
        this.runOnUiThread(new MainActivityRunnable(this, 2));
    }

    public void updateMainMap() {
        this.runOnUiThread(new MainActivityRunnable(this, 0));
    }

    public final ImageView getMenuIcon() {

        if (this.menuIcon == null) {
            // Takes the menu's child at index 3 as the icon and caches it after the first lookup.
            this.menuIcon = (ImageView)this.getButtonsMenu().getChildAt(3);

        }

        return this.menuIcon;
    }

    public final Drawable getDeleteIcon(int num) {
        if (this.deleteIcons == null) {
            this.deleteIcons = new Drawable[5];

            for (int iterator = 0; iterator < 5; ++iterator) {
                // The nested conditionals map index 0 to ic_delete, 1 to beat, 2 to bass, 3 to
                // lead and 4 to synt; for example iterator 3 gives ic_delete_lead.
                this.deleteIcons[iterator] = ContextCompat.getDrawable(this, iterator == 0 ? R.drawable.ic_delete : (iterator == 1 ? R.drawable.ic_delete_beat : (iterator == 2 ? R.drawable.ic_delete_bass : (iterator == 3 ? R.drawable.ic_delete_lead : R.drawable.ic_delete_synt))));
            }
        }

            // num must be 0 to 4, or the array access throws ArrayIndexOutOfBoundsException.
            return this.deleteIcons[num];

    }

    public final LaunchPad getLaunchPad(){
            // Valid only after onCreate has set the LaunchPadScreen adapter; before that
            // getAdapter() returns null.
            return ((LaunchPadScreen)this.getMainPager().getAdapter()).launchPad;
    }

}
