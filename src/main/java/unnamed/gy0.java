package unnamed;

/** A state (compiled-form library internal). */
public interface gy0 {
    Object getValue();
}
