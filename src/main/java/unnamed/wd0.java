package unnamed;

/** A composer's recomposition state (compiled-form library internal): b the current scope, e whether it is forced. */
public abstract class wd0 {
    public k40 b;
    public boolean e;
}
