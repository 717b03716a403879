package unnamed;

/**
 * A size.
 */
public class gg1 {
}
