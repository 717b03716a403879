/*
 * Wraps a ListIterator and forwards every call unchanged, so iteration, index queries and changes
 * made through it act directly on the list behind the delegate.
 */
package unnamed;

import java.util.ListIterator;

/**
 * The iterator of a FocusItemList.
 */
public final class FocusItemIterator implements ListIterator {
    private final ListIterator delegate;

    public FocusItemIterator(ListIterator delegate) {
        this.delegate = delegate;
    }

    public boolean hasNext() {
        return delegate.hasNext();
    }

    public Object next() {
        return delegate.next();
    }

    public boolean hasPrevious() {
        return delegate.hasPrevious();
    }

    public Object previous() {
        return delegate.previous();
    }

    public int nextIndex() {
        return delegate.nextIndex();
    }

    public int previousIndex() {
        return delegate.previousIndex();
    }

    /**
     * remove, set and add keep the delegate's rules, such as IllegalStateException when neither
     * next nor previous has been called.
     */
    public void remove() {
        delegate.remove();
    }

    public void set(Object value) {
        delegate.set(value);
    }

    public void add(Object value) {
        delegate.add(value);
    }
}
