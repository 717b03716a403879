package unnamed;

/**
 * A node factory.
 */
public class ze0 {
}
