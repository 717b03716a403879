package unnamed;

/** A container size (compiled-form library internal). */
public interface ContainerSize {
}
