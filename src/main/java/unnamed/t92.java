package unnamed;

/**
 * A job.
 */
public interface t92 extends CoroutineContextElement {
    /** invokeOnCompletion. */
    Object k0(Object handler);
}
