package j$.util;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for a type of the desugared Java library runtime that D8 adds to an APK under the j$ package (not served by any registry as such): it hands on to java.util.Collections. Here: unmodifiableList.
 */
public final class DesugarCollections {
    private DesugarCollections() {
    }

    public static <T> List<T> unmodifiableList(List<? extends T> list) {
        return Collections.unmodifiableList(list);
    }
}
