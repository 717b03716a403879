package unnamed;

/** HTTP/2 error codes. */
public enum StreamErrorCode {
    PROTOCOL_ERROR
}
