package unnamed;

/**
 * Marks the constructor that ReflectiveMenuBar's own factory calls; always passed as null.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
