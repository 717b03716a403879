/*
 * Layout coordinates base type with one abstract position mapping and an xs0 field.
 */
package unnamed;

/**
 * Layout coordinates.
 */
public abstract class h52 {
    public xs0 k0;

    /** localToWindow. */
    public abstract long J(long position);
}
