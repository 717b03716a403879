package unnamed;

import android.content.Context;
import com.client.podlp.data.db.EpisodeUserDataDao;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.ui.components.PlayerViewModel;

/**
 * Hands a key on to the list's interceptor (variant 1: PodcastUtilsKt.handleKeyNavigation's key past
 * either end of the search results).
 */
public final class EdgeScrollCoroutine extends SuspendLambdaBase {
    private final ListKeyInterceptor keysInterceptor;
    private final jc4 keyState;
    private final int variant;

    public EdgeScrollCoroutine(ListKeyInterceptor keysInterceptor, jc4 keyState, ContinuationAdapter completion, int variant) {
        super(2, completion);
        this.keysInterceptor = keysInterceptor;
        this.keyState = keyState;
        this.variant = variant;
    }

    @Override
    public ContinuationAdapter r(ContinuationAdapter completion, Object value) {
        return new EdgeScrollCoroutine(keysInterceptor, keyState, completion, variant);
    }

    @Override
    public Object n(Object scope, Object completion) {
        return ((SuspendLambdaBase) r((ContinuationAdapter) completion, scope)).u(UnitResult.a);
    }

    /**
     * Variant 1, a key past either end of the results: the list scrolls to its first item (UP) or
     * its last (DOWN), so what lies beyond the results shows; resumed, it is done.
     */
    @Override
    public Object u(Object result) {
        androidx.compose.foundation.lazy.LazyListState list = keysInterceptor.list;
        if (label != 0 || list == null) {
            return UnitResult.a;
        }
        label = 1;
        int last = Math.max(list.getLayoutInfo().getTotalItemsCount() - 1, 0);
        Object scrolled = list.animateScrollToItem(keyState == jc4.UP ? 0 : last, 0, this);
        return scrolled == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? scrolled : UnitResult.a;
    }

    private int label;
}
