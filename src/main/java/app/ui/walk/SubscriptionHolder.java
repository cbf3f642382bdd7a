/*
 * Keeps a list of subscriptions for the u8.a_2 contract. Adding and clearing delegate to static
 * helpers on t5_2 with this holder, and release simply calls g.
 */
package app.ui.walk;

import com.google.android.gms.internal.measurement.t5_2;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionHolder implements u8.a_2 {

    public final ArrayList subscriptions;

    public SubscriptionHolder() {
        subscriptions = new ArrayList();
    }

    @Override
    public final void j(e7.c_2 disposable) {
        t5_2.a(this, disposable);
    }

    @Override
    public final void g() {
        t5_2.b(this);
    }

    @Override
    public final void release() {
        g();
    }

    @Override
    public final List getSubscriptions() {
        return this.subscriptions;
    }
}
