package unnamed;

import java.util.Collection;

public final class CollectionSizes {
    /** The size of a collection, else the default. */
    public static int sizeOf(Object items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }

    /** The size of a collection, else the default (an iterable of unknown size). */
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return sizeOf(items, defaultSize);
    }
}
