package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Collection helpers of the Kotlin library.
 */
public final class u80 {
    public static List A0(Collection items) {
        return CollectionsKt.toMutableList(items);
    }

    public static Object r0(List items) {
        return CollectionsKt.last(items);
    }

    public static Object j0(List items) {
        return CollectionsKt.first(items);
    }
}
