/*
 * Iterable adapter whose iterator depends on the constructor used. An l_2 source yields an o0_2
 * iterator. A qa.c_2 source takes the default branch, which casts it to pa.f_2 and asks it for its
 * iterator.
 */
package app.ui.walk;

import c0.o0_2;

import java.util.Iterator;

import n.l_2;

import z9.r_2;

public final class IterableSequence implements Iterable, ja.a_2 {

    public final int kind;
    public final Object source;

    public IterableSequence(final l_2 source) { kind = 0; this.source = source; }

    public IterableSequence(final qa.c_2 source) { kind = 2; this.source = source; }

    @Override
    public final Iterator iterator() {
        switch(kind){
            default:
                return (Iterator)((pa.f_2)this.source).iterator();
            case 1:
                return (Iterator)new r_2((Iterator)((ha.a_2)this.source).invoke());
            case 0:
                return new o0_2((l_2)this.source);
        }
    }
}
