package unnamed;

/**
 * A dependency of a component.
 */
public final class ComponentDependency {
    public ComponentType a;
    /** 2 when the dependency is on a set. */
    public int b;
    /** 0 for a direct dependency. */
    public int c;
}
