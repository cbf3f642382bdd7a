/*
 * Pairs a weak reference with an int id. The reference does not keep its referent alive, so get()
 * may return null once the view is collected.
 */
package app.ui4;

import java.lang.ref.WeakReference;

public final class WeakViewRef {
    public final WeakReference viewRef;
    public final int viewId;

    public WeakViewRef(WeakReference weakReference, int i) {
        this.viewRef = weakReference;
        this.viewId = i;
    }
}
