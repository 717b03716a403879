package unnamed;

/**
 * A component type as the dependency graph keys it.
 */
public final class ComponentType {
}
