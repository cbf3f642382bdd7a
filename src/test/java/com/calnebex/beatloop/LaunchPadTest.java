/*
 * Drives the pad screen of a real pack with simulated touches and checks the effects on the Audio
 * engine state, the menu icons and the mixer page. Before each test the Watch pack's assets are
 * copied into the app's files folder and opened through TestState.openPad; the controller,
 * activity and LaunchPad are kept in fields for the helpers. Helpers turn grid cells and view
 * fractions into window coordinates and dispatch MotionEvents through the activity, idling the
 * main looper after each event so handlers have run. frames draws the window repeatedly to advance
 * animations, and advance measures loop speed against wall-clock time, because playback moves on
 * real time and not on the looper's clock.
 */
package com.calnebex.beatloop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calnebex.beatloop.activities.ConfirmActivity;
import com.calnebex.beatloop.activities.MainActivity;
import com.calnebex.beatloop.activities.SplashActivity;
import com.calnebex.beatloop.components.LaunchPad;
import com.calnebex.beatloop.components.MainMap;
import com.calnebex.beatloop.components.PlayableButton;
import com.calnebex.beatloop.components.slider.SliderRect;
import com.calnebex.beatloop.data.Audio;
import com.calnebex.beatloop.data.NetMemory;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.premium.SettingsStore;
import app.ui.LaunchPadScreen;
import app.ui2.StepAnimation;

@RunWith(RobolectricTestRunner.class)
public class LaunchPadTest {
    /**
     * Kept so tests can pause and resume the screen.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity activity;
    private LaunchPad pad;
    /**
     * A 100 by 100 offscreen target. frames and the exit test draw the whole window into it only
     * to run each view's drawing code; the pixels are never read.
     */
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));

    @Before
    public void openThePack() throws Exception {
        TestState.reset();
        // false opens the pack in normal mode; theTutorialPackExitsWithoutTheInterstitial reopens
        // it with true.
        open(false);
    }

    /**
     * The folder is created first so the per-file copies have somewhere to land; mkdirs simply
     * returns false when it already exists. Every file under packs/Watch in the assets is copied.
     */
    private void open(boolean tutorial) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        File folder = new File(app.getFilesDir(), "Watch");
        folder.mkdirs();
        for (String name : app.getAssets().list("packs/Watch"))
            SplashActivity.Companion.copyAssetToFile(app, "packs/Watch/" + name, new File(folder, name));
        screen = TestState.openPad("Watch", tutorial);
        activity = screen.get();
        pad = activity.getLaunchPad();
    }

    @After
    public void quiet() {
        // JUnit runs this after every test, including failed ones, so the pack base built by
        // openPad is deleted each time.
        NetMemory.deletePackBase();
    }

    @Test
    public void aPadPressOnAnEmptyPageSoundsAndRecordsIt() {
        // touch picks pads[row * 4 + column], so (1, 2) is pads[6]. On an empty page the first
        // press starts recording by itself, checks the play button and writes cells into group 2's
        // mini map.
        touch(MotionEvent.ACTION_DOWN, 1, 2);
        assertTrue(pad.pads[6].isPressed());
        assertEquals(HapticFeedbackConstants.KEYBOARD_TAP, shadowOf(pad.pads[6]).lastHapticFeedbackPerformed());
        assertTrue(Audio.getRecordState());
        assertTrue(activity.getPlayableButton().isChecked());
        assertTrue(groupHasCells(2));
        assertSame(activity.getDeleteIcon(3), activity.getMenuIcon().getDrawable());
        assertTrue(activity.getMenuIcon().isClickable());
        // Sliding the same pointer to (2, 2) releases pads[6] and presses pads[10] without a new
        // down event.
        touch(MotionEvent.ACTION_MOVE, 2, 2);
        assertFalse(pad.pads[6].isPressed());
        assertTrue(pad.pads[10].isPressed());
        touch(MotionEvent.ACTION_UP, 2, 2);
        assertFalse(pad.pads[10].isPressed());
    }

    @Test
    public void groupButtonsPlayAndStopTheirGroup() {
        PlayableButton synt = groupButton(3);
        tap(synt);
        assertTrue(Audio.getGroupPlayState(3));
        assertTrue(synt.isChecked());
        assertSame(activity.getDeleteIcon(4), activity.getMenuIcon().getDrawable());
        // Tapping a group button also makes that group the last touched one, which is what the
        // delete item acts on.
        assertEquals(3, pad.getLastTouchedGroup());
        tap(synt);
        assertFalse(Audio.getGroupPlayState(3));
        assertFalse(synt.isChecked());
    }

    @Test
    public void recordedPadsReplayOntoTheMapAndFlash() throws Exception {
        PlayableButton record = (PlayableButton) menuItem(0);
        tap(record);
        assertTrue(Audio.getRecordState());
        touch(MotionEvent.ACTION_DOWN, 2, 1);
        // Cells appear as the loop passes steps in real time, so the test polls until at least two
        // are set while the pad is held down.
        TestState.waitFor(() -> cellCount(1) >= 2);
        touch(MotionEvent.ACTION_UP, 2, 1);
        tap(record);
        assertFalse(Audio.getRecordState());
        // first keeps the earliest recorded step of group 1; the drag below aims just inside it.
        int first = -1, count = 0;
        for (int s = 0; s < 64; s++)
            if (Audio.getMiniMapCellState(1, s)) { count++; if (first < 0) first = s; }
        assertTrue("held pad continues over steps", count >= 2);
        assertFalse(groupHasCells(0) || groupHasCells(2) || groupHasCells(3));

        // The drag puts the playback position 0.01 of a step past the start of step first; for
        // example first = 5 gives 5.01 / 64, about 0.078 of the map width. With playback stopped,
        // pads[9] must not flash yet.
        drag(activity.getMainMap(), (first + 0.01f) / 64f);
        frames();
        assertEquals(0, pad.pads[9].pressProgress, 0);
        // The next record tap starts group 1 playing, and the replay reaching the recorded step
        // flashes pads[9] to pressProgress 1.
        tap(record);
        assertTrue(groupButton(1).isChecked());
        TestState.waitFor(() -> pad.pads[9].pressProgress == 1);
        tap(record);
        assertFalse(groupButton(1).isChecked());
    }

    @Test
    public void draggingTheMapMovesTheLoopAndEndsTheMapTutorial() throws Exception {
        // Clearing the static flag makes the map tutorial show. idleFor then moves the looper
        // clock a second ahead, running messages delayed that long, after which a StepAnimation is
        // the top child of main_content.
        SettingsStore.mainMapMoved = false;
        tap(menuItem(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FrameLayout content = activity.findViewById(R.id.main_content);
        View overlay = content.getChildAt(content.getChildCount() - 1);
        assertTrue(overlay instanceof StepAnimation);
        frames();
        // After drawing frames the overlay must still be attached; only moving the map removes it.
        assertSame(content, overlay.getParent());

        MainMap map = activity.getMainMap();
        // A drag to half the width sets the offset to 0.5 within 0.01, stops recording and
        // playback, and sets mainMapMoved, which is also saved as main_map_moved.
        drag(map, 0.5f);
        assertFalse(Audio.getRecordState() || activity.getPlayableButton().isChecked());
        assertEquals(0.5, Audio.getPlayableOffset(), 0.01);
        assertTrue(SettingsStore.mainMapMoved);
        frames();
        assertNull(overlay.getParent());
        assertTrue(activity.getSharedPreferences(SettingsStore.class.getName(), 0).getBoolean("main_map_moved", false));
    }

    @Test
    public void theBpmSliderSetsTheTempo() {
        // Menu item 1 switches the pager to the mixer page at index 1.
        tap(menuItem(1));
        assertEquals(1, activity.getMainPager().getCurrentItem());
        SliderRect bpm = mixer().findViewById(R.id.bpm_slider);
        TextView level = mixer().findViewById(R.id.bpm_level);
        // Frames are drawn before reading the level so the page and slider animations have run;
        // the tempo starts at 120.
        frames();
        assertEquals("120", level.getText().toString());
        // The swipe starts at three quarters of the slider and moves one full width left. The
        // level text must equal the engine's BPM exactly, while progress and tempo only need to be
        // near 0.2545 and 97.
        swipe(bpm, -bpm.getWidth());
        assertEquals(0.2545f, bpm.progress, 0.001f);
        assertEquals(97, Audio.getBPMTime(), 1);
        assertEquals(String.valueOf(Audio.getBPMTime()), level.getText().toString());
    }

    @Test
    public void volumeSlidersAndMuteToggleSetGroupVolume() {
        tap(menuItem(1));
        SliderRect beat = mixer().findViewById(R.id.beat_slider);
        frames();
        // A half-width swipe left sets page 0's volume to 0.5, shown as 50.
        swipe(beat, -beat.getWidth() / 2);
        assertEquals(0.5f, Audio.getPageVolume((byte) 0), 0.01f);
        assertEquals("50", ((TextView) mixer().findViewById(R.id.beat_level)).getText().toString());

        View mute = mixer().findViewById(R.id.beat_volume);
        // The mute toggle sets the volume to 0, and the second tap restores the previous 0.5
        // rather than full volume; page 1 stays at 1 throughout.
        tap(mute);
        frames();
        assertEquals(0f, Audio.getPageVolume((byte) 0), 0f);
        tap(mute);
        frames();
        assertEquals(0.5f, Audio.getPageVolume((byte) 0), 0.01f);
        assertEquals(1f, Audio.getPageVolume((byte) 1), 0f);
    }

    @Test
    public void theDeleteItemRemovesTheTouchedGroupThenThePage() {
        // The first press starts recording on group 0 and the second adds group 2. The record tap
        // then stops recording, so only these two groups hold cells.
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        touch(MotionEvent.ACTION_UP, 0, 0);
        touch(MotionEvent.ACTION_DOWN, 3, 2);
        touch(MotionEvent.ACTION_UP, 3, 2);
        tap(menuItem(0));
        assertTrue(groupHasCells(0) && groupHasCells(2));

        View delete = menuItem(3);
        assertSame(activity.getDeleteIcon(3), activity.getMenuIcon().getDrawable());
        // The first delete removes only the last touched group (2) and moves the icon to group 0.
        // The second delete clears everything, disables the item and unchecks the play button.
        tap(delete);
        assertFalse(groupHasCells(2));
        assertTrue(groupHasCells(0));
        assertSame(activity.getDeleteIcon(0), activity.getMenuIcon().getDrawable());
        assertTrue(delete.isClickable());

        tap(delete);
        assertTrue(Audio.isClear());
        assertFalse(delete.isClickable());
        assertFalse(activity.getPlayableButton().isChecked());
    }

    @Test
    public void exitAsksFirstThenDropsTheRenderAndThePack() throws Exception {
        tap(menuItem(1));
        frames();
        // Back on the mixer page returns to the pads once the slide animation has drawn.
        activity.onBackPressed();
        frames();
        assertEquals(0, activity.getMainPager().getCurrentItem());
        // back while the mixer still slides in shows the pads in place at once
        tap(menuItem(1));
        activity.onBackPressed();
        activity.getWindow().getDecorView().draw(canvas);
        activity.getWindow().getDecorView().draw(canvas);
        // Two draws right after back must already show the pad page at translation 0.
        assertEquals(0f, activity.getMainPager().getChildAt(0).getTranslationX(), 0f);

        // Cleared so a true value later can only come from this test's confirmed exit.
        MainActivity.exitRequested = false;
        tap(activity.findViewById(R.id.exit_button));
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ConfirmActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(203, asked.requestCode);
        // The confirm screen is built from the recorded intent, and its result is handed back by
        // hand with receiveResult, since Robolectric delivers no results between activities by
        // itself. A cancel leaves the screen and the flag as they were.
        ConfirmActivity confirm = Robolectric.buildActivity(ConfirmActivity.class, asked.intent).setup().get();
        confirm.findViewById(R.id.cancel_button).performClick();
        shadowOf(activity).receiveResult(asked.intent, shadowOf(confirm).getResultCode(), null);
        idle();
        assertFalse(activity.isFinishing());
        assertFalse(MainActivity.exitRequested);

        touch(MotionEvent.ACTION_DOWN, 0, 0);
        touch(MotionEvent.ACTION_UP, 0, 0);
        assertFalse(Audio.isClear());
        // An empty file named by R.string.file_name stands in for a render. After a confirmed exit
        // it must be deleted, the loop cleared and recording stopped.
        File render = new File(activity.getFilesDir(), activity.getString(R.string.file_name));
        assertTrue(render.createNewFile());
        // Back asks for confirmation just as the exit button does.
        activity.onBackPressed();
        asked = shadowOf(activity).getNextStartedActivityForResult();
        confirm = Robolectric.buildActivity(ConfirmActivity.class, asked.intent).setup().get();
        confirm.findViewById(R.id.confirm_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        idle();
        assertTrue(activity.isFinishing());
        assertTrue(MainActivity.exitRequested);
        assertFalse(render.exists());
        assertTrue(Audio.isClear());
        assertFalse(Audio.getRecordState());
    }

    @Test
    public void theTutorialPackExitsWithoutTheInterstitial() throws Exception {
        MainActivity.exitRequested = false;
        open(true);
        activity.onBackPressed();
        // No confirm screen is built here; RESULT_OK is fed straight back. The screen finishes,
        // but exitRequested must stay false for the tutorial pack.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idle();
        assertTrue(activity.isFinishing());
        assertFalse(MainActivity.exitRequested);
    }

    @Test
    public void twoFingersHoldTwoPadsAndRecordBoth() {
        fingers(MotionEvent.ACTION_DOWN, 0, 0);
        // The pointer index 1 is shifted into the action's index bits, so a second finger lands on
        // (4, 3), which is pads[19], while the first still holds pads[0].
        fingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 0, 0, 4, 3);
        assertTrue(pad.pads[0].isPressed() && pad.pads[19].isPressed());
        // ACTION_POINTER_UP with no index bits lifts pointer index 0, the first finger, so only
        // pads[0] is released. Both groups 0 and 3 were recorded.
        fingers(MotionEvent.ACTION_POINTER_UP, 0, 0, 4, 3);
        assertFalse(pad.pads[0].isPressed());
        assertTrue(pad.pads[19].isPressed());
        assertTrue(Audio.getRecordState() && groupHasCells(0) && groupHasCells(3));
        assertSame(activity.getDeleteIcon(4), activity.getMenuIcon().getDrawable());
    }

    @Test
    public void aFilledPageDoesNotAutoRecordAndRecordingIntoAMutedGroupUnmutesIt() {
        // The first press records into group 1 on the empty page, and the record tap stops it. A
        // later press on the now filled page must neither start recording nor add cells.
        touch(MotionEvent.ACTION_DOWN, 0, 1);
        touch(MotionEvent.ACTION_UP, 0, 1);
        PlayableButton record = (PlayableButton) menuItem(0);
        tap(record);
        int cells = cellCount(1);
        touch(MotionEvent.ACTION_DOWN, 5, 1);
        assertTrue(pad.pads[21].isPressed());
        assertFalse(Audio.getRecordState() || record.isChecked());
        assertEquals(cells, cellCount(1));
        touch(MotionEvent.ACTION_UP, 5, 1);

        // Recording is restarted by hand and group 1 is muted with its button. Pressing a pad of
        // that group must unmute it and check its button again.
        tap(record);
        PlayableButton bass = groupButton(1);
        tap(bass);
        assertFalse(Audio.getGroupPlayState(1));
        assertTrue(Audio.getRecordState());
        touch(MotionEvent.ACTION_DOWN, 5, 1);
        assertTrue(Audio.getGroupPlayState(1));
        assertTrue(bass.isChecked());
        touch(MotionEvent.ACTION_UP, 5, 1);
    }

    @Test
    public void deletingTheOnlyGroupWhileRecordingStopsAndDisablesDelete() {
        // The press starts recording on group 2, the only group. Deleting that group clears the
        // loop, stops recording and disables delete.
        touch(MotionEvent.ACTION_DOWN, 2, 2);
        touch(MotionEvent.ACTION_UP, 2, 2);
        assertTrue(Audio.getRecordState());
        tap(menuItem(3));
        assertTrue(Audio.isClear());
        assertFalse(Audio.getRecordState() || activity.getPlayableButton().isChecked());
        assertFalse(menuItem(3).isClickable());
    }

    @Test
    public void theTempoIsClampedAndSetsTheLoopSpeed() throws Exception {
        // Group 0 is started first so the loop has something to play and its position moves.
        tap(groupButton(0));
        tap(menuItem(1));
        SliderRect bpm = mixer().findViewById(R.id.bpm_slider);
        frames();
        // Swiping ten widths either way pins the tempo to 70 and then 180.
        swipe(bpm, -10 * bpm.getWidth());
        assertEquals(70, Audio.getBPMTime());
        frames();
        assertEquals("70", ((TextView) mixer().findViewById(R.id.bpm_level)).getText().toString());
        // slow is the speed at 70 BPM over one second. 180 / 70 is about 2.57, so requiring only
        // 1.5 times faster leaves room for timing noise.
        double slow = advance(1000);
        swipe(bpm, 10 * bpm.getWidth());
        assertEquals(180, Audio.getBPMTime());
        // a stall only slows what is measured: the best of three windows
        double fast = Math.max(advance(400), Math.max(advance(400), advance(400)));
        assertTrue(fast + " vs " + slow, slow > 0 && fast > 1.5 * slow);
    }

    @Test
    public void pausingTheScreenHoldsTheLoopUntilItResumes() throws Exception {
        tap(groupButton(0));
        loopMoves();
        screen.pause();
        // While paused the offset must not move at all, so the measured speed is exactly 0.
        assertEquals(0, advance(200), 0);
        screen.resume();
        loopMoves();
    }

    // loop positions per second over about ms of real time
    private double advance(long ms) throws InterruptedException {
        double before = Audio.getPlayableOffset();
        long start = System.nanoTime();
        sleep(ms);
        double moved = (Audio.getPlayableOffset() - before + 1) % 1;
        return moved * 1e9 / (System.nanoTime() - start);
    }

    private static void loopMoves() {
        double before = Audio.getPlayableOffset();
        // Polls until the offset differs from the value captured before.
        TestState.waitFor(() -> Audio.getPlayableOffset() != before);
    }

    /**
     * Counts set cells of a group over the 64 mini-map steps.
     */
    private int cellCount(int group) {
        int count = 0;
        for (int s = 0; s < 64; s++)
            if (Audio.getMiniMapCellState(group, s)) count++;
        return count;
    }

    private boolean groupHasCells(int group) {
        return cellCount(group) > 0;
    }

    private PlayableButton groupButton(int group) {
        // Group buttons are the children of the adapter's soundLayout, in group order.
        return (PlayableButton) ((LaunchPadScreen) activity.getMainPager().getAdapter()).soundLayout.getChildAt(group);
    }

    /**
     * Menu children by position: 0 is record, 1 the mixer and 3 delete, as used in these tests.
     */
    private View menuItem(int index) {
        return activity.getButtonsMenu().getChildAt(index);
    }

    private View mixer() {
        // pages[1] is the mixer page that holds the sliders and levels.
        return ((LaunchPadScreen) activity.getMainPager().getAdapter()).pages[1];
    }

    // the screen draws 40 frames: page, slider, glow and overlay animations advance
    private void frames() {
        for (int i = 0; i < 40; i++) {
            activity.getWindow().getDecorView().draw(canvas);
            idle();
        }
    }

    private void touch(int action, int row, int column) {
        // Pads lie in rows of four, so (5, 1) is pads[21]. The coordinates are relative to the pad
        // grid; send adds the grid's window position.
        View p = pad.pads[row * 4 + column];
        send(pad, action, p.getLeft() + p.getWidth() / 2f, p.getTop() + p.getHeight() / 2f);
    }

    // one pointer per row/column pair, with ids 0, 1, ...
    private void fingers(int action, int... rowColumn) {
        int n = rowColumn.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
        int[] grid = new int[2];
        // The grid's window origin is added to each pad's position, since pad positions are
        // relative to the grid.
        pad.getLocationInWindow(grid);
        for (int i = 0; i < n; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            View p = pad.pads[rowColumn[2 * i] * 4 + rowColumn[2 * i + 1]];
            at[i].x = grid[0] + p.getLeft() + p.getWidth() / 2f;
            at[i].y = grid[1] + p.getTop() + p.getHeight() / 2f;
        }
        long now = SystemClock.uptimeMillis();
        // Pointer count n with the ids and coordinates above; the remaining arguments are zero
        // metaState and buttonState, precision 1 and zero device, edge flags, source and flags.
        MotionEvent event = MotionEvent.obtain(now, now, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
        activity.dispatchTouchEvent(event);
        // The event is returned to the pool once dispatched.
        event.recycle();
        idle();
    }

    private void tap(View view) {
        send(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        send(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    private void swipe(View view, float dx) {
        // Starting at three quarters of the width keeps the down event inside the view whichever
        // way the swipe goes; y = 1 sits just inside the top edge.
        float x = view.getWidth() * 0.75f;
        send(view, MotionEvent.ACTION_DOWN, x, 1);
        send(view, MotionEvent.ACTION_MOVE, x + dx, 1);
        send(view, MotionEvent.ACTION_UP, x + dx, 1);
    }

    private void drag(View view, float fraction) {
        // A drag always starts at the left edge, so fraction is the end position as a share of the
        // width.
        send(view, MotionEvent.ACTION_DOWN, 0, 1);
        send(view, MotionEvent.ACTION_MOVE, fraction * view.getWidth(), 1);
        send(view, MotionEvent.ACTION_UP, fraction * view.getWidth(), 1);
    }

    // a touch on the screen at (x, y) inside view
    private void send(View view, int action, float x, float y) {
        int[] at = new int[2];
        // The window position plus the local x and y gives the window coordinates the activity
        // dispatches from.
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    private static void sleep(long ms) throws InterruptedException {
        // Real time passes for the audio, then the looper runs the UI updates posted meanwhile.
        Thread.sleep(ms);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
