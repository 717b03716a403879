/*
 * Holds a shared index constant that is set to zero at class load.
 */
package unnamed;

public abstract class DefaultIndexHolder {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        DefaultIndexHolder.class.getClassLoader();
    }
}
