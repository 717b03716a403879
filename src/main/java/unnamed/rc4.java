package unnamed;

/**
 * A list's key interceptor and its list state (a).
 */
public class rc4 {
    public rc4.ListState a;

    public interface ListState {
        /** firstVisibleItemIndex. */
        int g();
    }
}
