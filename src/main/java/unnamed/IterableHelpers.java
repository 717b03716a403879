package unnamed;

import java.util.Collection;

/** Kotlin's iterable helpers as compiled-form code calls them. */
public final class IterableHelpers {
    private IterableHelpers() {
    }

    /** The size of a collection, or fallback for any other iterable. */
    public static int collectionSizeOrDefault(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}
