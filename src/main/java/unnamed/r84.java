package unnamed;

/**
 * A row measure policy.
 */
public class r84 {
}
