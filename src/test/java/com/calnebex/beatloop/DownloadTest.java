/*
 * Robolectric tests for fetching a pack from the local stub PackServer into the app files. A tap
 * on the FREE pack Chill leads to DownloadPack, which writes pack.mp3.base into a per-pack folder
 * and then starts LoadingActivity. The tests cover success, a missing file, an unreachable server,
 * back during the download, the size-based smart clean, the loading step to the pad, and cover
 * images. The work finishes off the main thread, so each test waits through TestState.waitFor
 * before it checks files and intents.
 */
package com.calnebex.beatloop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;

import com.calnebex.beatloop.activities.DownloadPack;
import com.calnebex.beatloop.activities.LoadingActivity;
import com.calnebex.beatloop.activities.MainActivity;
import com.calnebex.beatloop.activities.StyleActivity;
import com.calnebex.beatloop.data.NetMemory;
import com.calnebex.beatloop.ext.Pack;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.premium.SettingsStore;
import packserver.PackServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Source files of the stub server, relative to the working directory; downloads are compared
     * byte for byte against them.
     */
    private static final File PACKS = new File("stubs/packserver/packs");

    @Before
    public void freshInstall() {
        TestState.reset();
    }

    @After
    public void stopServer() {
        PackServer.stop();
    }

    private static SharedPreferences preferences(Class<?> owner) {
        // Mode 0 is MODE_PRIVATE, and the file is named after the owning class, which is how the
        // SettingsStore values are reached below.
        return RuntimeEnvironment.getApplication().getSharedPreferences(owner.getName(), 0);
    }

    // a tap on the FREE pack "Chill" in its style screen, as the user opens it
    private static Intent openChill(Class<?> expected) {
        // Chill is the first row of its style's list, and the screen its tap starts depends on
        // whether the pack base is already on disk: DownloadPack without it, LoadingActivity with
        // it.
        StyleActivity screen = TestState.style("Chill", false);
        ((RecyclerView) screen.findViewById(R.id.packs_list)).getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static DownloadPack download() {
        return Robolectric.buildActivity(DownloadPack.class, openChill(DownloadPack.class)).setup().get();
    }

    private static File base(String pack) {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), pack);
        // Creating the folder here lets tests write files into it before any download has run.
        folder.mkdirs();
        return new File(folder, "pack.mp3.base");
    }

    @Test
    public void downloadReachesTheLoadingScreenWithTheFileInPlace() throws Exception {
        DownloadPack screen = download();
        TestState.waitFor(screen::isFinishing);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Chill", next.getStringExtra("pack"));
        assertFalse(next.getBooleanExtra("isTutorial", true));
        File file = base("Chill");
        // Files.mismatch returns -1 only when the two files are identical.
        assertTrue(Files.mismatch(file.toPath(), new File(PACKS, "Chill/pack.base").toPath()) == -1);
        assertEquals("0.6 / 0.6Mb", screen.sizeText.getText().toString());
        // A finished download leaves the bar full and the size text showing both sizes equal.
        assertEquals(screen.progressBar.getMax(), screen.progressBar.getProgress());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void failedDownloadShowsTheErrorAndLeavesNoFile() throws Exception {
        // An empty served folder gives the missing-file case; stopping the server below gives the
        // unreachable case.
        File empty = Files.createTempDirectory("packs").toFile();
        TestState.serve(empty);
        DownloadPack missing = download();
        TestState.waitFor(missing::isFinishing);
        assertEquals(missing.getString(R.string.cant_download), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(missing).getNextStartedActivity());
        assertFalse(base("Chill").exists());
        // A failure may leave a partial file neither in the pack folder nor in the cache.
        assertFalse(new File(missing.getCacheDir(), "pack.mp3.base").exists());

        // Clears the first toast so the second check sees only the new error.
        ShadowToast.reset();
        PackServer.stop();
        DownloadPack unreachable = download();
        TestState.waitFor(unreachable::isFinishing);
        assertEquals(unreachable.getString(R.string.cant_download), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(unreachable).getNextStartedActivity());
        assertFalse(base("Chill").exists());
        empty.delete();
    }

    @Test
    public void backDuringTheDownloadPostsNoError() throws Exception {
        ActivityController<DownloadPack> controller = Robolectric.buildActivity(DownloadPack.class, openChill(DownloadPack.class));
        CountDownLatch back = new CountDownLatch(1), done = new CountDownLatch(1);
        // holds the download thread until back is pressed, so the download is under way then
        controller.get().downloadHandler.post(() -> {
            try { back.await(); } catch (InterruptedException e) { throw new RuntimeException(e); }
        });
        DownloadPack screen = controller.setup().get();
        // Posted after setup, so the handler runs it only after the tasks posted earlier to it,
        // including the held one.
        screen.downloadHandler.post(done::countDown);
        // Back comes before the latch is released; once the thread goes on, the screen must finish
        // silently with no file and no next screen.
        screen.onBackPressed();
        back.countDown();
        TestState.waitFor(() -> done.getCount() == 0);
        assertTrue(screen.isFinishing());
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(base("Chill").exists());
    }

    @Test
    public void smartCleanDropsOldPacksBeyondTheSizeUnlessOff() throws Exception {
        // A limit of 1 with files of 100 bytes and 1 << 20 = 1,048,576 bytes: after the download
        // the large Neon base is removed and the small Drive base is kept.
        preferences(SettingsStore.class).edit().putInt("smart_clean_size", 1).commit();
        File small = base("Drive"), big = base("Neon");
        new RandomAccessFile(small, "rw").setLength(100);
        new RandomAccessFile(big, "rw").setLength(1 << 20);
        DownloadPack first = download();
        TestState.waitFor(first::isFinishing);
        assertTrue(small.exists());
        assertFalse(big.exists());
        assertTrue(base("Chill").exists());

        // Neon is recreated and the switch turned off, so this time nothing is removed.
        new RandomAccessFile(big, "rw").setLength(1 << 20);
        preferences(SettingsStore.class).edit().putBoolean("smart_clean_enable", false).commit();
        // Chill's base is deleted so that the tap leads to DownloadPack again and not to
        // LoadingActivity.
        base("Chill").delete();
        DownloadPack second = download();
        TestState.waitFor(second::isFinishing);
        assertTrue(big.exists());
        assertTrue(base("Chill").exists());
    }

    @Test
    public void loadingOpensThePackBaseThenStartsThePad() throws Exception {
        // the file a download leaves in place: the pack now opens without one
        Files.copy(new File(PACKS, "Chill/pack.base").toPath(), base("Chill").toPath());
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, openChill(LoadingActivity.class)).setup().get();
        TestState.waitFor(loading::isFinishing);

        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Chill", next.getStringExtra("pack"));
        assertFalse(next.getBooleanExtra("isTutorial", true));
        // Drops the opened pack base so that later tests start without it.
        NetMemory.deletePackBase();
    }

    @Test
    public void packCoverComesFromTheServerIntoThePackFolder() throws Exception {
        StyleActivity style = TestState.style("Drive", true);
        Pack neon = BeatLoop.packRegistry.getPack("Neon");
        // The cover arrives asynchronously, so the test waits on the observable value instead of a
        // fixed delay.
        TestState.waitFor(() -> neon.coverImage.value != null);

        assertTrue(neon.coverImage.value instanceof Bitmap);
        // The saved cover file must match the server's image byte for byte.
        assertTrue(Files.mismatch(neon.image.getFile(style).toPath(), new File(PACKS, "Neon/image.png").toPath()) == -1);
    }
}
