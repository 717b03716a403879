/*
 * Wraps a list as an AbstractList that forwards only get and size, so set, add and remove throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * A read-only view of a list.
 */
public class ReadOnlyList extends AbstractList {
    public final List t;

    public ReadOnlyList(List list) {
        this.t = list;
    }

    @Override
    public Object get(int index) {
        return t.get(index);
    }

    @Override
    public int size() {
        return t.size();
    }
}
