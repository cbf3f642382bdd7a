/*
 * Routes each accessibility call to an optional c0.c_2 delegate and falls back to the inherited
 * behaviour when there is no delegate. Boolean methods return the delegate's answer. Void methods
 * use y9.u_2.a as a non-null marker meaning the delegate ran. b() also falls back when the
 * delegate returns null. During node setup, nodeInitializer always runs last, so it has the final
 * say on the node.
 */
package app.ui4;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityDelegateWrapper extends c0.c_2 {
    public final c0.c_2 delegate;
    public final ha.p nodeInitializer;

    public AccessibilityDelegateWrapper(c0.c_2 delegate, NodeInfoInitializer nodeInitializer) {
        this.delegate = delegate;
        this.nodeInitializer = nodeInitializer;
    }

    @Override
    public final boolean a(View view, AccessibilityEvent accessibilityEvent) {
        // The delegate's boolean is boxed and is never null, so when a delegate exists super.a is
        // never called, whatever the delegate returns.
        Boolean delegate = this.delegate != null ? this.delegate.a(view, accessibilityEvent) : null;
        return delegate != null ? delegate : super.a(view, accessibilityEvent);
    }

    @Override
    public final androidx.fragment.app.l_2 b(View view) {
        c0.c_2 wrapped = this.delegate;
        // Unlike the boolean methods, a null provider from the delegate also falls back to
        // super.b.
        androidx.fragment.app.l_2 provider = wrapped == null ? null : wrapped.b(view);
        return provider == null ? super.b(view) : provider;
    }

    @Override
    public final void c(View view, AccessibilityEvent accessibilityEvent) {
        c0.c_2 wrapped = this.delegate;
        y9.u_2 result;
        if (wrapped == null) {
            result = null;
        } else {
            wrapped.c(view, accessibilityEvent);
            // The marker only records that the delegate handled the call. result stays null
            // exactly when there is no delegate, which is the only case that reaches super.
            result = y9.u_2.a;
        }
        if (result == null) {
            super.c(view, accessibilityEvent);
        }
    }

    @Override
    public final void d(View view, d0.f_2 info) {
        y9.u_2 result;

        c0.c_2 wrapped = this.delegate;
        if (wrapped == null) {
            result = null;
        } else {
            wrapped.d(view, info);
            result = y9.u_2.a;
        }
        if (result == null) {
            // Without a delegate, the default setup calls onInitializeAccessibilityNodeInfo on the
            // inherited field a with the wrapped info.a, rather than calling super.d.
            this.a.onInitializeAccessibilityNodeInfo(view, info.a);
        }
        // Runs in both cases and after them, so any value it sets on info overrides one set by the
        // delegate or the default setup.
        nodeInitializer.invoke(view, info);
    }

    @Override
    public final void e(View view, AccessibilityEvent accessibilityEvent) {
        c0.c_2 wrapped = this.delegate;
        y9.u_2 result;
        if (wrapped == null) {
            result = null;
        } else {
            wrapped.e(view, accessibilityEvent);
            result = y9.u_2.a;
        }
        if (result == null) {
            super.e(view, accessibilityEvent);
        }
    }

    @Override
    public final boolean f(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        Boolean delegate = this.delegate != null ? this.delegate.f(viewGroup, view, accessibilityEvent) : null;
        return delegate != null ? delegate : super.f(viewGroup, view, accessibilityEvent);
    }

    @Override
    public final boolean g(View view, int i, Bundle bundle) {
        Boolean delegate = this.delegate != null ? this.delegate.g(view, i, bundle) : null;
        return delegate != null ? delegate : super.g(view, i, bundle);
    }

    @Override
    public final void h(View view, int i) {
        c0.c_2 wrapped = this.delegate;
        y9.u_2 result;
        if (wrapped == null) {
            result = null;
        } else {
            wrapped.h(view, i);
            result = y9.u_2.a;
        }
        if (result == null) {
            super.h(view, i);
        }
    }

    @Override
    public final void i(View view, AccessibilityEvent accessibilityEvent) {
        c0.c_2 wrapped = this.delegate;
        y9.u_2 result;
        if (wrapped == null) {
            result = null;
        } else {
            wrapped.i(view, accessibilityEvent);
            result = y9.u_2.a;
        }
        if (result == null) {
            super.i(view, accessibilityEvent);
        }
    }
}
