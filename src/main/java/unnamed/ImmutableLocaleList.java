/*
 * Read-only Collection of locale entries backed by a List supplied at construction. Queries,
 * iteration and equality delegate to that list, and each of the add, remove, retain and clear
 * methods throws UnsupportedOperationException. The stream, spliterator, toArray(IntFunction) and
 * forEach calls go through the j$ desugaring helpers, which bridge between java.util types and
 * their backported forms.
 */
package unnamed;

import j$.lang.Iterable$_CC;
import j$.util.Collection$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.stream.Stream$Wrapper;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * Read-only view over a list of locales.
 */
public final class ImmutableLocaleList implements Collection, NavIterable, j$.util.Collection {

    /**
     * Shared empty instance over EmptyListHolder.INSTANCE; it equals any other instance whose
     * backing list equals that one.
     */
    public static final ImmutableLocaleList EMPTY = new ImmutableLocaleList(EmptyListHolder.INSTANCE);
    public final List locales;

    //used for cache
    public final int size;

    public ImmutableLocaleList(List locales) {
        this.locales = locales;
        // The count is stored once, and size() returns this stored value while isEmpty asks the
        // backing list directly.
        this.size = locales.size();
    }

    @Override
    public final boolean add(Object b) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final LocaleEntry getPrimary() {
        // Returns the first entry without an empty check, so on an empty list the backing list's
        // own get(0) decides what happens.
        return (LocaleEntry) locales.get(0);
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object element) {
        // Arguments that are not LocaleEntry, including null, return false before the list is
        // asked.
        if (!(element instanceof LocaleEntry)) {
            return false;
        }
        LocaleEntry entry = (LocaleEntry) element;
        return locales.contains(entry);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // Unlike contains, this does no type filtering: the whole argument goes to the backing
        // list.
        return this.locales.containsAll(collection);
    }

    @Override
    public final boolean equals(Object b) {
        if (this == b) {
            return true;
        }
        // Only another ImmutableLocaleList can be equal, and the match is on backing list
        // contents. hashCode uses the same list, so equal instances hash alike.
        if (!(b instanceof ImmutableLocaleList)) {
            return false;
        }
        List localeList = ((ImmutableLocaleList) b).locales;
        return locales.equals(localeList);
    }

    @Override
    public void forEach(Consumer consumer) {
        // Delegates to the desugared default forEach, which walks the elements of this collection.
        Iterable$_CC.$default$forEach(this, consumer);
    }

    @Override
    public final int hashCode() {
        return locales.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return locales.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return locales.iterator();
    }

    @Override
    public Stream parallelStream() {
        // Builds the backported stream through parallelStream_2 and converts it to a
        // java.util.stream.Stream; stream and spliterator follow the same pattern.
        return Stream$Wrapper.convert(parallelStream_2());
    }

    @Override
    public final boolean remove(Object b) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeIf(Predicate b) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public Spliterator spliterator() {
        return Spliterator$Wrapper.convert(spliterator_2());
    }

    @Override
    public Stream stream() {
        return Stream$Wrapper.convert(stream_2());
    }

    @Override
    public final Object[] toArray() {
        // Array copies are made by CollectionUtils from this collection rather than from the
        // backing list directly.
        return CollectionUtils.copyToArray(this);
    }

    @Override
    public final String toString() {
        // Prints under the name LocaleList, not the class name.
        return "LocaleList(" + "localeList=" + locales + ")";
    }

    @Override
    public Object[] toArray(IntFunction function) {
        return Collection$_CC.$default$toArray(this, function);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return CollectionUtils.copyToTypedArray(this, array);
    }

    @Override
    public j$.util.stream.Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public j$.util.Spliterator spliterator_2() {
        return Collection$_CC.$default$spliterator(this);
    }

    @Override
    public j$.util.stream.Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

}
