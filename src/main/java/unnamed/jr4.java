package unnamed;

/**
 * The soft-key slots.
 */
public class jr4 {
}
