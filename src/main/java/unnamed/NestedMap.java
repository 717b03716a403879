package unnamed;

import java.util.HashMap;

/**
 * A map of the override file's groups or of one group's keys.
 */
public final class NestedMap extends HashMap {
    public NestedMap(int variant) {
    }
}
