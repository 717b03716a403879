package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/**
 * The composition locals at a node.
 */
public final class NodeLocalMap {
    public final CompositionLocalMap a;

    public NodeLocalMap(CompositionLocalMap map) {
        this.a = map;
    }
}
