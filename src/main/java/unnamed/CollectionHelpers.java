package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt;

/** Kotlin collection functions as compiled-form code calls them. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }
}
