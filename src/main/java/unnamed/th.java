/*
 * Caches Compose's start (a) and top (c) arrangements, which are read once when the class loads.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/**
 * Arrangements: start (a), top (c).
 */
public final class th {
    public static final Object a = Arrangement.INSTANCE.getStart();
    public static final Object c = Arrangement.INSTANCE.getTop();
}
