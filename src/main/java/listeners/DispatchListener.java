/*
 * Adapts the ads SDK's InitializationListener to a Kotlin Function0. When initialisation completes
 * the stored callback is invoked; with a null callback, completion does nothing.
 */
package listeners;

import com.yandex.mobile.ads.common.InitializationListener;

import kotlin.jvm.functions.Function0;

/**
 * The Yandex ads initialisation listener: runs the callback once the SDK is ready.
 */
public final class DispatchListener implements InitializationListener {
    public final Function0 callback;

    public DispatchListener(int kind, Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onInitializationCompleted() {
        if (this.callback != null) {
            this.callback.invoke();
        }
    }
}
