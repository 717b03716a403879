package unnamed;

/**
 * A work item is state.
 */
public enum fn5 {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    BLOCKED,
    CANCELLED
}
