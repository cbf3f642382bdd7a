/*
 * Wraps a ContextThemeWrapper so views get their own theme. The theme is created on first use as a
 * copy of the base context's theme, with themeRes layered on top. Resources come from a lazy value
 * and assets are taken from those resources. The layout inflater is cloned into this wrapper, so
 * views it inflates resolve attributes against this wrapper's theme rather than the base one.
 */
package app.theme;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.lifecycle.c0_2;

import com.calnebex.beatloop.R;

import lazyinit.LazyFactory;

import runtime.LazyValue;
import runtime.Intrinsics;

public final class ThemeContextWrapper extends ContextWrapper {
    public static final int defaultTheme = 0;

    /**
     * 0 means no theme was chosen, and getThemeCached replaces it with Theme_AppCompat_Light on
     * first use.
     */
    public int themeRes;
    public Resources.Theme theme;
    public final LazyValue resourcesLazy;
    public Resources wrappedResources;
    public LayoutInflater layoutInflater;

    public ThemeContextWrapper(ContextThemeWrapper baseContext, int themeRes) {
        super(baseContext);
        Intrinsics.checkNotNullParameter(baseContext, "baseContext");

        this.themeRes = themeRes;
        this.resourcesLazy = LazyFactory.lazy(new c0_2(3, this));
    }

    /**
     * Calls the superclass getResources directly, bypassing the lazy override, and caches the
     * result on the first call.
     */
    public final Resources getResourcesCached() {
        if (wrappedResources == null)
            wrappedResources = super.getResources();
        return wrappedResources;
    }

    public final Object getSystemServiceCached(String name) {
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            // The inflater is cloned once and reused for every later LAYOUT_INFLATER_SERVICE
            // request.
            if (layoutInflater == null)
                layoutInflater =  LayoutInflater.from(getBaseContext()).cloneInContext(this);
            return layoutInflater;
        }
        return getBaseContext().getSystemService(name);
    }

    public final Resources.Theme getThemeCached() {
        if (theme != null)
            return theme;
        if (themeRes == 0) {
            themeRes = R.style.Theme_AppCompat_Light;
        }
        applyTheme();
        return theme;
    }

    @Override
    public AssetManager getAssets() {
        // Assets are taken from the lazy resources, so they match what getResources returns.
        return getAssetManager();
    }

    @Override
    public Resources getResources() {
        return (Resources)resourcesLazy.getValue();
    }

    /*
     * Get any other context services from the base context.
     */
    @Override
    public Object getSystemService(String name) {
        return getSystemServiceCached(name);
    }

    @Override
    public Resources.Theme getTheme() {
        return getThemeCached();
    }

    @Override
    public void setTheme(int resId) {
        setThemeResource(resId);
    }

    /**
     * Passing the current id does nothing. A new id is applied on top of the existing theme, so
     * earlier styles' attributes persist unless the new one overrides them.
     */
    public final void setThemeResource(int themeResId) {
        if (themeRes != themeResId) {
            themeRes = themeResId;
            applyTheme();
        }
    }

    public final AssetManager getAssetManager() {
        AssetManager assets = getResources().getAssets();
        return assets;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public final void applyTheme() {
        // Only the first call creates the theme, copying the base theme when there is one; later
        // calls reuse it.
        if (theme == null) {
            Resources resources = getResources();
            theme = resources.newTheme();
            Resources.Theme baseTheme = getBaseContext().getTheme();
            if (baseTheme != null) {
                theme.setTo(baseTheme);
            }
        }
        // With force set to true, attributes in the style replace any values already in the theme.
        theme.applyStyle(themeRes, true);
    }
}
