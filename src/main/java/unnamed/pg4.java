package unnamed;

/**
 * A handle style.
 */
public class pg4 {
}
