package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/**
 * The composition locals at a node.
 */
public final class pl3 {
    public final CompositionLocalMap a;

    public pl3(CompositionLocalMap map) {
        this.a = map;
    }
}
