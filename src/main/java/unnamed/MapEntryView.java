/*
 * Exposes one slot of an ArrayBackedMap as a live Map.Entry. The key and value are read from the
 * map's parallel keys and values arrays at a fixed index on every call, not held in the entry. The
 * map's modCount is captured at construction, and getKey, getValue and setValue each compare it
 * again, so equals, hashCode and toString also throw ConcurrentModificationException once the map
 * has changed. setValue writes through to the map and creates the values array the first time it
 * is needed.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class MapEntryView implements Map.Entry, NavIterable {
    public final ArrayBackedMap map;
    public final int index;
    public final int expectedModCount;

    public MapEntryView(ArrayBackedMap map, int index) {
        this.map = map;
        this.index = index;
        // Snapshot taken once, so any later change to the map's modCount invalidates this view for
        // good.
        this.expectedModCount = map.modCount;
    }

    public final void checkForComodification() {
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            if (CollectionUtils.areEqual(entry.getKey(), getKey()) && CollectionUtils.areEqual(entry.getValue(), getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        checkForComodification();
        return this.map.keys[this.index];
    }

    @Override
    public final Object getValue() {
        checkForComodification();
        Object[] values = this.map.values;
        // Dereferencing values makes a null values array throw NullPointerException here rather
        // than index into it.
        values.getClass();
        return values[this.index];
    }

    @Override
    public final int hashCode() {
        Object key = getKey();
        int keyHash = key != null ? key.hashCode() : 0;
        Object value = getValue();
        // Key hash XOR value hash, with null counting as 0, as Map.Entry requires; key hash 5 with
        // value hash 3 gives 6.
        return keyHash ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object obj) {
        checkForComodification();
        ArrayBackedMap map = this.map;
        map.checkIsMutable();
        Object[] values = map.values;
        // The values array may still be null before any write; it is created with the keys array's
        // length so this index stays in range.
        if (values == null) {
            int length = map.keys.length;
            if (length < 0) {
                Logger.error("capacity must be non-negative.");
                return null;
            }
            values = new Object[length];
            map.values = values;
        }
        int index = this.index;
        Object previous = values[index];
        values[index] = obj;
        return previous;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
