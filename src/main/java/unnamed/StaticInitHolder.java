/*
 * Loading the class builds one NestedMap with 0 and keeps no reference to it.
 */
package unnamed;

public final class StaticInitHolder {
    static {
        new NestedMap(0);
    }
}
