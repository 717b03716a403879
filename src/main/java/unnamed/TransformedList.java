/*
 * Presents a list whose elements are the Transformer applied to each element of the backing list,
 * computed on every access rather than stored. Size, emptiness and removals act on the backing
 * list directly, and iteration goes through a MappingListIterator over the backing list iterator.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * List view that applies a function to each element of a backing list.
 */
public final class TransformedList extends AbstractList
        implements RandomAccess, Serializable {

    public final List list;
    public final Transformer function;

    public TransformedList(Transformer function, List list) {
        // getClass throws a NullPointerException at construction when list is null.
        list.getClass();
        this.list = list;
        this.function = function;
    }

    @Override
    public final Object get(int index) {
        Object accessedElement = list.get(index);
        return function.apply(accessedElement);
    }

    @Override
    public final boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new MappingListIterator(this, list.listIterator(index), 0);
    }

    @Override
    public final Object remove(int index) {
        Object deletedElement = list.remove(index);
        // Removes the element from the backing list and returns its transformed form.
        return function.apply(deletedElement);
    }

    @Override
    public final void removeRange(int from, int to) {
        // Clearing the subList view removes the whole range from the backing list in one call.
        list.subList(from, to).clear();
    }

    @Override
    public final int size() {
        return list.size();
    }
}
