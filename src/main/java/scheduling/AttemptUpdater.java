/*
 * Acts as a task with two shapes that share untyped fields. The string constructor feeds a(),
 * which forwards the stored values to the provider's result. The uploader constructor feeds
 * execute(), which raises attempt counts and passes a next time, uploader.g's reading plus millis,
 * to the store. Each method casts the fields to its own constructor's types, so calling the other
 * method fails with ClassCastException.
 */
package scheduling;

import w4.q0_2;

public final class AttemptUpdater implements y1.b_2, n5.a_2 {
    public final Object ids;
    public final Object delay;
    public final long millis;
    public final Object store;

    @Override
    public final void a(n5.c_2 provider) {
        String firstString = (String) this.ids;
        String secondString = (String) this.delay;
        long millis = this.millis;
        q0_2 value = (q0_2) this.store;
        ((r4.a_2) provider.get()).c(firstString, secondString, millis, value);
    }

    @Override
    public final Object execute() {
        k_2 uploader = (k_2) this.ids;
        Iterable iterable = (Iterable) this.delay;
        r1.i_2 context = (r1.i_2) this.store;
        x1.l_2 eventStore = (x1.l_2) uploader.c;
        eventStore.getClass();
        // An empty id list skips the SQL update; the count query selects transports whose events
        // reached 16 or more attempts.
        if (iterable.iterator().hasNext()) {
            String str = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + x1.l_2.h(iterable);
            eventStore.d(new v1.b_2(eventStore, str, "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", 1));
        }
        long nextTime = ((z1.b_2) uploader.g).a() + this.millis;
        eventStore.d(new x1.e(nextTime, context));
        return null;
    }

    public AttemptUpdater(String firstString, String secondString, long millis, q0_2 value) {
        this.ids = firstString;
        this.delay = secondString;
        this.millis = millis;
        this.store = value;
    }

    public AttemptUpdater(k_2 uploader, Iterable iterable, r1.i_2 context, long millis) {
        this.ids = uploader;
        this.delay = iterable;
        this.store = context;
        this.millis = millis;
    }
}
