/*
 * Runs one query on the uploader's event store for a context. Mode 0 passes flag 0 to x1.f_2 and
 * returns a Boolean; any other mode passes flag 1 and returns an Iterable.
 */
package scheduling;

public final class QueryTask implements y1.b_2 {
    public final int mode;
    public final k_2 store;
    public final r1.i_2 context;

    @Override
    public final Object execute() {
        int mode = this.mode;
        r1.i_2 context = this.context;
        k_2 uploader = this.store;
        switch (mode) {
            case 0: {
                x1.l_2 eventStore = (x1.l_2) uploader.c;
                eventStore.getClass();
                // Unboxing throws if the store yields null rather than a Boolean.
                return Boolean.valueOf(((Boolean) eventStore.d(new x1.f_2(eventStore, context, 0))).booleanValue());
            }
            default: {
                x1.l_2 eventStore = (x1.l_2) uploader.c;
                eventStore.getClass();
                return (Iterable) eventStore.d(new x1.f_2(eventStore, context, 1));
            }
        }
    }

    public QueryTask(k_2 store, r1.i_2 context, int mode) {
        this.mode = mode;
        this.store = store;
        this.context = context;
    }
}
