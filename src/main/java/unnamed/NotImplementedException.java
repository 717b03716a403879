package unnamed;

/** An operation that is not implemented. */
public final class NotImplementedException extends RuntimeException {
    public NotImplementedException(String message) {
        super(message);
    }
}
