package unnamed;

/** An anchor (compiled-form library internal). */
public interface e6 {
}
