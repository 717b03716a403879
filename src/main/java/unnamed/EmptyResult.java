package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** The empty list (Kotlin's emptyList()) that the client answers with when it finds nothing. */
public final class EmptyResult extends AbstractList<Object> implements RandomAccess {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
