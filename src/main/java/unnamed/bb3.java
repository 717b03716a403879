package unnamed;

/** A layout coordinates value (compiled-form library internal). */
public interface bb3 {
}
