/*
 * A headless Fragment that reports the host Activity's lifecycle. b adds it once per Activity
 * under a fixed tag and, on API 29+, also registers a new z_2 as activity lifecycle callbacks.
 * Each lifecycle override calls super, then maps the callback to a k_2 event and forwards it
 * through ClientSettings.dispatch. That forwarding happens only below API 29, so on newer devices
 * the fragment sends nothing itself.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;

import runtime.Intrinsics;
import events.ClientSettings;

public final class a0_2 extends Fragment {
    public static final int b;

    public static final void b(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (Build.VERSION.SDK_INT >= 29) {
            z_2.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new z_2());
        }
        final FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup keeps repeated calls from adding a second fragment;
        // executePendingTransactions makes the commit take effect at once, so an immediate second
        // call finds it.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add((Fragment)new a0_2(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            fragmentManager.executePendingTransactions();
        }
    }

    public final void a(final k_2 event) {
        if (Build.VERSION.SDK_INT < 29) {
            final Activity activity = this.getActivity();
            // Throws if the fragment is no longer attached to an Activity.
            Intrinsics.checkNotNullExpressionValue(activity, "activity");
            ClientSettings.dispatch(activity, event);
        }
    }

    @Override
    public final void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        this.a(k_2.ON_CREATE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.a(k_2.ON_DESTROY);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.a(k_2.ON_PAUSE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.a(k_2.ON_RESUME);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.a(k_2.ON_START);
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.a(k_2.ON_STOP);
    }

    static {
        b = 0;
    }

}
