package unnamed;

/** A recompose scope (compiled-form library internal). */
public interface RecomposeScopeRef {
}
