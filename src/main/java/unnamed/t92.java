package unnamed;

/**
 * A job.
 */
public interface t92 extends mk0 {
    /** invokeOnCompletion. */
    Object k0(Object handler);
}
