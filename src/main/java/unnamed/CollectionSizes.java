package unnamed;

import java.util.Collection;

public final class CollectionSizes {
    /** The size of a collection, else the default. */
    public static int sizeOf(Object items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }
}
