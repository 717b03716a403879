/*
 * Holds a zero default constant and reads a base default on load.
 */
package unnamed;

public abstract class Defaults2 {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        int i = BaseDefaults.DEFAULT;
    }
}
