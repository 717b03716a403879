package unnamed;

/** HTTP/2 error codes. */
public enum StreamErrorCode {
    NO_ERROR,
    PROTOCOL_ERROR,
    INTERNAL_ERROR,
    CANCEL
}
