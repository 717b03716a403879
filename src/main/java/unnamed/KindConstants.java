/*
 * Holds a single shared serial-kind constant, kept as a plain string.
 */
package unnamed;

/** Serial kinds. */
public final class KindConstants {
    public static final Object ENUM = "ENUM";

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private KindConstants() {
    }
}
