/*
 * A single shared empty list whose size is always zero. Every get throws IndexOutOfBoundsException
 * naming the requested index.
 */
package unnamed;

/** No search results: an empty list. */
public final class EmptyResults extends java.util.AbstractList<Object> {
    public static final EmptyResults INSTANCE = new EmptyResults();

    private EmptyResults() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("No results: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
