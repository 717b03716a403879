package unnamed;

/**
 * A coroutine context.
 */
public interface CoroutineContextLookup {
    /** get. */
    CoroutineContextElement g0(Object key);
}
