package unnamed;

/**
 * Creation extras.
 */
public class pn0 {
}
