package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class CollectionOps {
    private CollectionOps() {
    }

    public static boolean addAll(Collection target, Iterable items) {
        boolean changed = false;
        for (Object item : items) {
            changed |= target.add(item);
        }
        return changed;
    }

    /** The first element, or null for an empty list. */
    public static Object first(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** A sorted copy; equal elements keep their order. */
    public static List sortedWith(Iterable items, Comparator comparator) {
        ArrayList copy = new ArrayList();
        addAll(copy, items);
        Collections.sort(copy, comparator);
        return copy;
    }
}
