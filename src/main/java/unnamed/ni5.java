package unnamed;

/**
 * A view configuration.
 */
public class ni5 {
}
