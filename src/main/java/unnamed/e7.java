package unnamed;

/** A bounds provider (compiled-form library internal). */
public interface e7 {
}
