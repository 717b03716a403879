package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * A read-only view of a random-access list.
 */
public final class RandomAccessReadOnlyList extends ReadOnlyList implements RandomAccess {
    public RandomAccessReadOnlyList(List list) {
        super(list);
    }
}
