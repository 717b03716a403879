package unnamed;

/**
 * A list's key interceptor and its list state (a): Compose's LazyListState ([list]).
 */
public class ListKeyInterceptor {
    public ListKeyInterceptor.ListState a;

    /** The list that a key past either end of it scrolls (EdgeScrollCoroutine variant 1). */
    public androidx.compose.foundation.lazy.LazyListState list;

    public interface ListState {
        /** firstVisibleItemIndex. */
        int g();
    }
}
