/*
 * A read-only list iterator over an indexed list that records the list size at construction and
 * moves a cursor between 0 and that size. next returns the element at the cursor and then
 * advances, while previous steps back first, so nextIndex and previousIndex always differ by one.
 * add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ListItr extends IteratorBase implements ListIterator {
    /**
     * Fixed at construction, so hasNext does not see later changes to the list's length.
     */
    public final int size;
    public int cursor;
    public final IndexedList list;

    public ListItr(IndexedList list, int index) {
        super(1);
        int size = list.size();
        // The start index may equal size, placing the cursor after the last element; with size 3
        // and index 3, hasNext is false and previous returns element 2.
        if (index < 0 || index > size) {
            IndexErrors.outOfBounds(Messages.indexMessage("index", index, size));
            throw null;
        }
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    public final Object elementAt(int p0) {
        return this.list.get(p0);
    }

    @Override
    public final void add(Object p0) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            return elementAt(this.cursor++);
        }

        IteratorErrors.noSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            return elementAt(--this.cursor);
        }

        IteratorErrors.noSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object p0) {
        throw new UnsupportedOperationException();
    }
}
