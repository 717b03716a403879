package unnamed;

/**
 * A text selection state.
 */
public class jd3 {
}
