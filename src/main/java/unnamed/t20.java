package unnamed;

/**
 * A canvas.
 */
public class t20 {
}
