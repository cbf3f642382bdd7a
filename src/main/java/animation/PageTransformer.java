/*
 * Positions each page of a pager horizontally by its offset from the current page, and in mode 3
 * also fades pages as they move away.
 */
package animation;

import android.view.View;

import app.ui2.PageAnimation;

/**
 * Slides the pages of a components.ViewPager sideways by their position; mode 3 (the menu) also
 * fades the page that leaves, mode 2 (the launch pad) only slides.
 */
public final class PageTransformer implements PageAnimation {
    public final int mode;

    public PageTransformer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void transform(View page, float position) {
        if (page == null) return;
        // E.g. position -0.5 on a 1080 px wide page shifts it by -540 px.
        page.setTranslationX(position * page.getWidth());
        // Alpha falls linearly to 0 at one page away and stays 0 beyond that; e.g. position 0.25
        // gives 0.75.
        if (mode == 3) page.setAlpha(1f - Math.min(1f, Math.abs(position)));
    }
}
