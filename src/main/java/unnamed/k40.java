package unnamed;

/** A recompose scope (compiled-form library internal). */
public interface k40 {
}
