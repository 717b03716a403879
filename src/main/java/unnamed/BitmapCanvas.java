package unnamed;

/**
 * A canvas over a bitmap.
 */
public abstract class BitmapCanvas extends t20 {
    /** save. */
    public abstract void h();

    /** restore. */
    public abstract void p();
}
