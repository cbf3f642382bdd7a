/*
 * Read-only Set base that provides value-based equals and hashCode, plus a List view of its
 * elements that createAsList builds once and the transient field c caches.
 */
package immutablecollections;

import java.util.Iterator;
import java.util.Set;

public abstract class ImmutableSet extends ImmutableCollection implements Set {
    public transient ImmutableList c;

    @Override
    public ImmutableList h() {
        ImmutableList immutableList = this.c;
        if (immutableList == null) {
            immutableList = createAsList();
            this.c = immutableList;
        }
        return immutableList;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    // Same size plus containsAll means equal; a NullPointerException or
                    // ClassCastException thrown by the check is treated as not equal.
                    return size() == set.size() && containsAll(set);
                } catch (NullPointerException | ClassCastException unused) {
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.util.Set, java.util.Collection
    public final int hashCode() {
        Iterator it = iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            // Order-independent sum of element hashes, where null counts as 0 and overflow wraps.
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }

    public ImmutableList createAsList() {
        Object[] array = toArray();
        o_2 emptyIterator = ImmutableList.c;
        int length = array.length;
        return length == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(length, array);
    }
}
