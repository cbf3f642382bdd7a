/*
 * Read-only List base: add, addAll, set and remove by index throw UnsupportedOperationException,
 * while contains, indexOf, lastIndexOf, hashCode, equals and c work only through size() and
 * get(i), so subclasses mainly supply those two. copyOf and subList each return one of the shared
 * RegularImmutableList.EMPTY, this list itself, a new RegularImmutableList over an array, or a
 * SubList view. copyOf rejects null elements from ordinary lists, and indexOf answers -1 for null
 * without scanning.
 */
package immutablecollections;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import w4.y0_2;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * Shared iterator that listIterator(int) returns for any empty list, built over
     * RegularImmutableList.EMPTY at index 0.
     */
    public static final o_2 c = new o_2(RegularImmutableList.EMPTY, 0);

    /**
     * An ImmutableCollection argument is first converted with h(); when i() on that result is
     * true, its contents are copied into a new RegularImmutableList, otherwise that same object is
     * returned.
     */
    public static ImmutableList copyOf(List list) {
        if (list instanceof ImmutableCollection) {
            ImmutableList list2 = ((ImmutableCollection) list).h();
            if (list2.i()) {
                Object[] array = list2.toArray();
                int length = array.length;
                if (length == 0) {
                    return RegularImmutableList.EMPTY;
                }
                return new RegularImmutableList(length, array);
            }
            return list2;
        }
        Object[] array2 = list.toArray();
        // For any other list, the first null element found at index i throws a
        // NullPointerException whose message names that index.
        for (int i = 0; i < array2.length; i++) {
            if (array2[i] == null) {
                throw new NullPointerException(androidx.activity.result.b_2.h("at index ", i));
            }
        }
        int length2 = array2.length;
        // A zero-length input maps to the shared EMPTY instance instead of a new empty list.
        if (length2 == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new RegularImmutableList(length2, array2);
    }

    @Override // java.util.List
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        // Because indexOf returns -1 for null, contains(null) is always false.
        return indexOf(obj) >= 0;
    }

    @Override
    public final ImmutableList h() {
        return this;
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public int c(Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[i] = get(i);
        }
        return size;
    }

    @Override // java.util.List
    public ImmutableList subList(int i, int i2) {
        y0_2.y(i, i2, size());
        int i3 = i2 - i;
        // The full range returns this and an empty range returns EMPTY; otherwise the result is a
        // view with offset i and length i2 - i, e.g. subList(1, 4) on a 5-element list gives
        // SubList(this, 1, 3).
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new SubList(this, i, i3);
    }

    @Override // java.util.List
    public final o_2 listIterator(int i) {
        y0_2.t(i, size());
        if (isEmpty()) {
            return c;
        }
        return new o_2(this, i);
    }

    @Override // java.util.List
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List, java.util.Collection
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Uses the List contract polynomial: start at 1, then multiply by 31 and add each
            // element's hash, wrapping on int overflow; elements with hashes 2 and 5 give (31 + 2)
            // * 31 + 5 = 1028.
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override // java.util.List, java.util.Collection
    public final boolean equals(Object obj) {
        int i = 0;
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size == list.size()) {
                // RandomAccess lists are compared index by index, and the null test covers the
                // other list holding nulls.
                if (list instanceof RandomAccess) {
                    while (i < size) {
                        Object obj2 = get(i);
                        Object obj3 = list.get(i);
                        if (obj2 != obj3 && (obj2 == null || !obj2.equals(obj3))) {
                            return false;
                        }
                        i++;
                    }
                    return true;
                }
                // Other lists are walked with both iterators in step; they differ if either
                // iterator runs out before the other.
                o_2 listIterator = listIterator(0);
                Iterator it = list.iterator();
                while (listIterator.b()) {
                    if (!it.hasNext()) {
                        return false;
                    }
                    Object d = listIterator.d();
                    Object next = it.next();
                    if (d != next && (d == null || !d.equals(next))) {
                        return false;
                    }
                }
                return !it.hasNext();
            }
            return false;
        }
        return false;
    }
}
