/*
 * Read-only Map base whose mutators throw UnsupportedOperationException and whose entry, key and
 * value views are built on first use and cached in transient fields, so they are not serialized
 * and are rebuilt after deserialization. Each view, isEmpty and toString cast this to
 * RegularImmutableMap and read its f array and size, so any other subclass fails there with
 * ClassCastException. equals and hashCode delegate to the entry set, treated as an ImmutableSet.
 */
package immutablecollections;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMap implements Map, Serializable {
    /**
     * Cached views: each starts null and is filled by the first call that needs it.
     */
    public transient d_2 b;
    public transient e c;
    public transient f_2 d;

    @Override // java.util.Map
    public abstract Object get(Object obj);

    @Override // java.util.Map
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        // A key counts as present only when get returns non-null, so a lookup yielding null is
        // reported as absent.
        return get(obj) != null;
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        // Shares the values cache d with values(), so whichever of the two runs first builds it
        // for both.
        ImmutableList immutableList = this.d;
        if (immutableList == null) {
            RegularImmutableMap regularImmutableMap = (RegularImmutableMap) this;
            f_2 values = new f_2(regularImmutableMap.f, 1, regularImmutableMap.size);
            this.d = values;
            immutableList = values;
        }
        return immutableList.contains(obj);
    }

    @Override // java.util.Map
    public final Set entrySet() {
        d_2 entrySet = this.b;
        if (entrySet == null) {
            RegularImmutableMap regularImmutableMap = (RegularImmutableMap) this;
            d_2 immutableEntrySet = new d_2(regularImmutableMap, regularImmutableMap.f, regularImmutableMap.size);
            this.b = immutableEntrySet;
            return immutableEntrySet;
        }
        return entrySet;
    }

    @Override // java.util.Map
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map) {
            Map map = (Map) obj;
            // Equal to any Map with an equal entry set, whatever its implementation.
            return ((ImmutableSet) entrySet()).equals(map.entrySet());
        }
        return false;
    }

    @Override // java.util.Map
    public final int hashCode() {
        return ((ImmutableSet) entrySet()).hashCode();
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        return ((RegularImmutableMap) this).size == 0;
    }

    @Override // java.util.Map
    public final Set keySet() {
        e keySet = this.c;
        if (keySet == null) {
            RegularImmutableMap regularImmutableMap = (RegularImmutableMap) this;
            f_2 keys = new f_2(regularImmutableMap.f, 0, regularImmutableMap.size);
            e immutableKeySet = new e(regularImmutableMap, keys);
            this.c = immutableKeySet;
            return immutableKeySet;
        }
        return keySet;
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        int size = ((RegularImmutableMap) this).size;
        if (size >= 0) {
            // Reserves about 8 characters per entry, computed in long and capped at 2^30 to avoid
            // int overflow; 3 entries reserve 24, while 200,000,000 entries cap at 1,073,741,824.
            StringBuilder sb = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
            sb.append('{');
            boolean z = true;
            for (Entry entry : (Iterable<Entry>) entrySet()) {
                // z is true only before the first entry, so ", " falls between entries, giving
                // output like {a=1, b=2}.
                if (!z) {
                    sb.append(", ");
                }
                sb.append(entry.getKey());
                sb.append('=');
                sb.append(entry.getValue());
                z = false;
            }
            sb.append('}');
            return sb.toString();
        }
        throw new IllegalArgumentException(androidx.activity.result.b_2.h("size cannot be negative but was: ", size));
    }

    @Override // java.util.Map
    public final Collection values() {
        f_2 values = this.d;
        if (values == null) {
            RegularImmutableMap regularImmutableMap = (RegularImmutableMap) this;
            f_2 immutableValues = new f_2(regularImmutableMap.f, 1, regularImmutableMap.size);
            this.d = immutableValues;
            return immutableValues;
        }
        return values;
    }

    @Override // java.util.Map
    public final Object getOrDefault(Object obj, Object obj2) {
        Object obj3 = get(obj);
        // The default is returned whenever get yields null, which covers absent keys.
        return obj3 != null ? obj3 : obj2;
    }
}
