package unnamed;

/**
 * A column measure policy.
 */
public class w90 {
}
