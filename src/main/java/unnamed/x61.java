/*
 * Shares one immutable empty list; adding to it throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The empty list.
 */
public final class x61 {
    public static final List t = Collections.emptyList();
}
