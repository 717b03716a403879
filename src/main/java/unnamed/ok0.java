package unnamed;

/**
 * A coroutine context.
 */
public interface ok0 {
    /** get. */
    mk0 g0(Object key);
}
