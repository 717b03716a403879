package unnamed;

/** A content host and its state. */
public class ContentHost {
    public HostState state;

    public static class HostState {
        public MutableStateHolder viewport;
    }
}
