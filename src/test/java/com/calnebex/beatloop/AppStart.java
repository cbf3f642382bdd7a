/*
 * Single Robolectric test with native graphics. The last activity's window is drawn at 720×1280,
 * and a dialog that is still showing is measured and centred on top before the bitmap is written.
 */
package com.calnebex.beatloop;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does (the Application from the manifest, then the launcher activity),
 * follows the activities it starts, and saves the screen it reaches as target/start.png.
 * Run alone with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void startsAndSavesTheScreen() throws Exception {
        TestState.reset();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Resolves the launcher the way the system does, so the test follows whatever the manifest
        // marks as launcher rather than a fixed class.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // get(0) throws if the manifest has no launcher activity; if there are several, the first
        // one is used.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the first-run dialog waits for Agree: the screen shows it over the splash
        for (int step = 0; step < 5; step++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Stops when nothing was started or when the intent names no component and so cannot
            // be built as an activity; the five-step cap ends a chain that keeps starting screens.
            if (next == null || next.getComponent() == null) break;
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(activity.getWindow().getDecorView(), canvas, 1280);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // a dialog window floats in the middle of the screen
            View decor = dialog.getWindow().getDecorView();
            // The dialog is 640 wide, leaving 40 px of margin on each side of 720, and at most the
            // screen's height.
            decor.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            // Centres vertically: a dialog measured 400 high starts at (1280 - 400) / 2 = 440.
            canvas.translate(40, (1280 - decor.getMeasuredHeight()) / 2f);
            draw(decor, canvas, decor.getMeasuredHeight());
        }
        // The path is relative to the working directory, and the stream throws
        // FileNotFoundException if the target folder does not exist.
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        assertNotNull(activity);
    }

    private static void draw(View view, Canvas canvas, int height) {
        // A root view shorter than the screen is narrowed by 80 px, so the dialog decor gets 720 -
        // 80 = 640 while the full-height activity decor keeps 720.
        int width = canvas.getWidth() - (view.getRootView() == view && height < 1280 ? 80 : 0);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        view.draw(canvas);
    }
}
