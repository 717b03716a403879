package unnamed;

/**
 * A handle style.
 */
public class HandleStyle {
}
