/*
 * Exposes the shared NodeOps.INSTANCE under the name defaults.
 */
package unnamed;

public interface ThemeDefaults {
    public static final NodeOps defaults = NodeOps.INSTANCE;
}
