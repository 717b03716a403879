/*
 * Iterates the elements of a SegmentedList whose positions are encoded in one int: the low 5 bits
 * hold the first index and the higher bits mark the later ones. Each element is read from head, or
 * from tail past head.count(), and is cast to elementType.type.
 */
package unnamed;

import java.util.Iterator;

public final class PackedIndexIterator implements Iterator {
    public final SegmentedList owner;
    public final TypeKey elementType;
    public int index;
    // Bit mask of the remaining index offsets
    public int shiftBits;

    public PackedIndexIterator(SegmentedList owner, TypeKey elementType, int packedIndices) {
        this.owner = owner;
        this.elementType = elementType;
        this.index = packedIndices & 31;
        this.shiftBits = packedIndices >>> (this.index + 5);
    }

    @Override
    public final boolean hasNext() {
        return index >= 0;
    }

    @Override
    public final Object next() {
        int index = this.index;
        SegmentedList owner = this.owner;
        IndexedSegment head = owner.head;
        int size = head.count();
        Object object = index >= size ? owner.tail.elementAt(index - size) : head.elementAt(index);
        Object result = this.elementType.type.cast(object);
        int shifted = shiftBits;
        if (shifted != 0) {
            // A set bit at position p moves p + 1 ahead, so mask 0b101 starting from index 2
            // yields 3, then 5.
            int bit = Integer.numberOfTrailingZeros(shifted) + 1;
            shiftBits = shifted >>> bit;
            this.index += bit;
        } else {
            this.index = -1;
        }
        return result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
