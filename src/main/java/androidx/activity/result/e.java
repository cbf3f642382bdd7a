/*
 * Tracks named result registrations. It maps each name to a unique request code and back, keeps
 * the callback and contract for each name, and buffers results that arrive while no callback can
 * take them. c registers a name and immediately replays any buffered result to the new callback. a
 * routes an incoming result by request code, either delivering it through the contract or parking
 * it in the Bundle h for a later c call. Direct delivery also requires the name to be present in
 * e_3.
 */
package androidx.activity.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.c0_2;

import contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public abstract class e {
    public Random a = new Random();
    public final HashMap b = new HashMap();
    public final HashMap c = new HashMap();
    public final HashMap d = new HashMap();
    public ArrayList e_3 = new ArrayList();
    public final transient HashMap f = new HashMap();
    public final HashMap g = new HashMap();
    public final Bundle h = new Bundle();

    public abstract void b(int designation, ActivityResultContract contract,
                                  Object challenge);


    public final c_2 c(final String name, final ActivityResultContract contract,
            final c0_2 callback) {
        // An already registered name keeps its request code, so registering again does not create
        // a second code.
        if (this.c.get(name) == null) {

            // Pick an unused request code above 0xFFFF
            int randomValue = a.nextInt(2147418112);

            while (this.b.containsKey(randomValue + 0x10000)) {
                randomValue = a.nextInt(2147418112);
            }

            // Both directions are written together so that b (code to name) and c (name to code)
            // stay inverse maps.
            this.b.put(randomValue + 0x10000, name);
            this.c.put(name, randomValue + 0x10000);
        }

        // Replaces any earlier callback and contract for this name.
        this.f.put(name, new d_2(callback, contract));

        if (this.g.containsKey(name)) {
            final Object value = this.g.get(name);
            this.g.remove(name);
            // Values held in g go to the callback as-is, without passing through the contract.
            callback.b(value);
        }

        final ActivityResult versionedParcelable = (ActivityResult) this.h
                .getParcelable(name);
        if (versionedParcelable != null) {
            // Removed before the callback runs, so the buffered result is delivered only once.
            this.h.remove(name);
            callback.b(contract.n(versionedParcelable.c, versionedParcelable.b));
        }

        return new c_2(this, name, contract);
    }

    /**
     * Returns false only for codes this registry never issued; a known code returns true whether
     * the result was delivered or buffered.
     */
    public final boolean a(final int i, final int n, final Intent intent) {
        final String s = (String) this.b.get(i);
        if (s == null) {

            return false;
        }

        final d_2 entry = (d_2) this.f.get(s);
        // Without a live callback, or when the name is absent from e_3, the raw ActivityResult is
        // stored in h, replacing any earlier one, and any value for the name in g is dropped.
        if (entry == null || entry.a == null || !this.e_3.contains(s)) {
            this.g.remove(s);
            this.h.putParcelable(s, new ActivityResult(intent, n));
            return true;
        }

        ((c0_2) entry.a).b(entry.b.n(intent, n));
        // Clearing the name means a second result for the same code is buffered in h rather than
        // delivered.
        this.e_3.remove(s);

        return true;
    }
}
