package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ListUtils {
    /** The elements as a fixed-size list, in their order. */
    public static List listOf(Object[] elements) {
        return Arrays.asList(elements);
    }

    private ListUtils() {
    }
}
