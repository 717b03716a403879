package unnamed;

import java.util.HashSet;

/**
 * A node of the dependency graph: a component and its edges.
 */
public final class ComponentNode {
    public final GraphComponent a;
    /** The components it depends on. */
    public final HashSet b = new HashSet();
    /** The components that depend on it. */
    public final HashSet c = new HashSet();

    public ComponentNode(GraphComponent component) {
        this.a = component;
    }
}
