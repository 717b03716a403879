package unnamed;

/**
 * A frame clock.
 */
public interface mc extends mk0 {
}
