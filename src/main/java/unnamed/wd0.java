package unnamed;

/** A composer's recomposition state (compiled-form library internal): b the current scope, e whether it is forced. */
public abstract class wd0 {
    public RecomposeScopeRef b;
    public boolean e;
}
