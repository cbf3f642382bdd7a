/*
 * Reads the display cutout of the activity window and, when there is one, passes it to ap.r.
 */
package com.calnebex.beatloop.components;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;

import com.yandex.metrica.impl.ob.ap;

/**
 * The stray ad-SDK call of the shrinker-merged ButtonsMenu.onAttachedToWindow. Out of the build
 * (README): kept here unchanged so that ButtonsMenu holds only the app's menu bar.
 */
final class ButtonsMenuForeign {
    // moved out of ButtonsMenu.onAttachedToWindow()
    void onAttachedToWindow() {
        // getDisplayCutout exists from API 28, Build.VERSION_CODES.P, so older devices skip the
        // whole block.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout cutout = ((Activity) getContext()).getWindow()
                    .getDecorView().getRootWindowInsets().getDisplayCutout();
            if (cutout != null)
                ap.r(cutout);
        }
    }
}
