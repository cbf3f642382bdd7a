/*
 * Pairs a result callback, field a, with the ActivityResultContract that converts raw results for
 * it.
 */
package androidx.activity.result;

import androidx.fragment.app.c0_2;

import contract.ActivityResultContract;

public final class d_2 {
    public final a_2 a;
    public final ActivityResultContract b;

    public d_2(final c0_2 callback, final ActivityResultContract contract) {
        this.a = callback;
        this.b = contract;
    }
}
