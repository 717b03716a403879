/*
 * Shares one immutable empty map; putting into it throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * The empty map.
 */
public final class y61 {
    public static final Map t = Collections.emptyMap();
}
