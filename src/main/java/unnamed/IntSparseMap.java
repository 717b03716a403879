/*
 * Maps int keys to objects in two parallel arrays kept sorted by key, and looks keys up by binary
 * search over the first count slots. Removed slots hold the SparseMapSupport.DELETED marker and
 * set garbage. size, keyAt and valueAt compact through SparseMapSupport.gc before reading, so
 * index-based reads see packed arrays. insertIfAbsent overwrites an existing key, reuses a deleted
 * slot or shifts entries to make room. put appends directly when the key is above the last one.
 * Both grow capacity by the same rule.
 */
package unnamed;

import java.util.Arrays;

public final class IntSparseMap implements Cloneable {
    public int[] keys;
    public Object[] values;
    public int count;
    public boolean garbage;

    public IntSparseMap(int i) {
        // The argument is not used; the capacity is always sized for 40 bytes.
        int idealByteArraySize = 4;
        int byteSize;
        // The loop rounds 40 up to the first 2^n - 12 at or above it. n=6 gives 52, so both arrays
        // start with 13 slots.
        while (true) {
            byteSize = 40;
            if (idealByteArraySize >= 32) {
                break;
            }
            byteSize = (1 << idealByteArraySize) - 12;
            if (40 <= byteSize) {
                break;
            }
            idealByteArraySize++;
        }
        int capacity = byteSize / 4;
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }

    public final int size() {
        if (this.garbage) {
            SparseMapSupport.gc(this);
        }
        return this.count;
    }

    public final void insertIfAbsent(int i, Object obj) {
        int index = CommonUtils.binarySearch(this.keys, this.count, i);
        if (index >= 0) {
            this.values[index] = obj;
            return;
        }
        // A negative search result holds the insertion point as its bitwise complement; for
        // example, -3 gives slot 2.
        int insertAt = index ^ (-1);
        // A deleted slot at the insertion point can be reused in place, because its neighbours
        // already bracket the new key.
        if (insertAt < this.count && this.values[insertAt] == SparseMapSupport.DELETED) {
            this.keys[insertAt] = i;
            this.values[insertAt] = obj;
            return;
        }
        // Compaction happens only when the arrays are full. The insertion point is searched again
        // because the live entries have moved.
        if (this.garbage && this.count >= this.keys.length) {
            SparseMapSupport.gc(this);
            insertAt = CommonUtils.binarySearch(this.keys, this.count, i) ^ (-1);
        }
        if (this.count >= this.keys.length) {
            // Growth rounds (count+1)*4 bytes up to 2^n - 12. For example, count 13 needs 56
            // bytes, which becomes 116, so there are 29 slots.
            int newSize = (this.count + 1) * 4;
            int idealIntArraySize = 4;
            while (true) {
                if (idealIntArraySize >= 32) {
                    break;
                }
                if (newSize <= (1 << idealIntArraySize) - 12) {
                    newSize = (1 << idealIntArraySize) - 12;
                    break;
                }
                idealIntArraySize++;
            }
            int newCapacity = newSize / 4;
            this.keys = Arrays.copyOf(this.keys, newCapacity);
            this.values = Arrays.copyOf(this.values, newCapacity);
        }
        int moveCount = this.count - insertAt;
        // A moveCount of zero means the key goes after every entry, so nothing needs shifting.
        if (moveCount != 0) {
            int[] keyArray = this.keys;
            ArrayUtils.copyIntRange(insertAt + 1, insertAt, this.count, keyArray, keyArray);
            Object[] valueArray = this.values;
            ArrayUtils.copyObjectRange(insertAt + 1, insertAt, this.count, valueArray, valueArray);
        }
        this.keys[insertAt] = i;
        this.values[insertAt] = obj;
        this.count++;
    }

    @Override
    public final IntSparseMap clone() {
        try {
            // super.clone copies the fields shallowly. The arrays are cloned so that writes to the
            // copy do not reach this map's arrays, but the stored values stay shared.
            IntSparseMap intSparseMap = (IntSparseMap) super.clone();
            intSparseMap.keys = (int[]) this.keys.clone();
            intSparseMap.values = (Object[]) this.values.clone();
            return intSparseMap;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final Object get(int i) {
        int index = CommonUtils.binarySearch(this.keys, this.count, i);
        // get does not compact, and it reports a DELETED marker as null, the same as an absent
        // key.
        if (index < 0 || this.values[index] == SparseMapSupport.DELETED) {
            return null;
        }
        return this.values[index];
    }

    public final int keyAt(int i) {
        if (this.garbage) {
            SparseMapSupport.gc(this);
        }
        return this.keys[i];
    }

    public final void put(int i, String str) {
        int size = this.count;
        // Only keys strictly above the last key can be appended directly. Any other key takes the
        // sorted insert, which keeps the order.
        if (size != 0 && i <= this.keys[size - 1]) {
            insertIfAbsent(i, str);
            return;
        }
        if (this.garbage && size >= this.keys.length) {
            SparseMapSupport.gc(this);
        }
        int position = this.count;
        if (position >= this.keys.length) {
            int newSize = (position + 1) * 4;
            int idealIntArraySize = 4;
            while (true) {
                if (idealIntArraySize >= 32) {
                    break;
                }
                if (newSize <= (1 << idealIntArraySize) - 12) {
                    newSize = (1 << idealIntArraySize) - 12;
                    break;
                }
                idealIntArraySize++;
            }
            int newCapacity = newSize / 4;
            this.keys = Arrays.copyOf(this.keys, newCapacity);
            this.values = Arrays.copyOf(this.values, newCapacity);
        }
        this.keys[position] = i;
        this.values[position] = str;
        this.count = position + 1;
    }

    @Override
    public final String toString() {
        // size() compacts first, so count and the indices used below match the live entries.
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(28 * this.count);
        sb.append('{');
        for (int i = 0; i < this.count; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i));
            sb.append('=');
            Object value = valueAt(i);
            // A map stored inside itself prints a placeholder instead of recursing.
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    public final Object valueAt(int i) {
        if (this.garbage) {
            SparseMapSupport.gc(this);
        }
        // The bounds check uses the array length, not count. An index between count and capacity
        // returns whatever that slot holds.
        if (i >= this.values.length) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return this.values[i];
    }
}
