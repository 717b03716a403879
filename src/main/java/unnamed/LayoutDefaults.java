/*
 * Holds the default alignment, set once from DefaultAlignment.DEFAULT at class load.
 */
package unnamed;

public abstract class LayoutDefaults {
    public static final DefaultAlignment DEFAULT_ALIGNMENT;

    static {
        DEFAULT_ALIGNMENT = DefaultAlignment.DEFAULT;
    }
}
