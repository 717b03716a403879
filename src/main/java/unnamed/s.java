/*
 * Runs as a suspend lambda that asks AppTaskCoroutine for the size of the episode URL and stores
 * it in fileSizeState. n makes a fresh copy through r and starts it with u. u is a two-step
 * machine keyed on label, so a suspended first call later resumes into the second branch with its
 * result.
 */
package unnamed;

import android.content.Context;
import com.client.podlp.data.db.EpisodeUserDataDao;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.ui.components.PlayerViewModel;

/**
 * The episode page's file-size effect.
 */
public final class s extends SuspendLambdaBase implements TwoArgLambda {
    private final PodcastEpisode episode;
    private final SettableState fileSizeState;
    private final int variant;

    public s(PodcastEpisode episode, SettableState fileSizeState, ContinuationAdapter completion, int variant) {
        super(2, completion);
        this.episode = episode;
        this.fileSizeState = fileSizeState;
        this.variant = variant;
    }

    @Override
    public ContinuationAdapter r(ContinuationAdapter completion, Object value) {
        return new s(episode, fileSizeState, completion, variant);
    }

    @Override
    public Object n(Object scope, Object completion) {
        return ((SuspendLambdaBase) r(ContinuationAdapter.of((kotlin.coroutines.Continuation) completion), scope)).u(UnitResult.a);
    }

    private int label;

    /** The enclosure's size from an HTTP HEAD (AppTaskCoroutine's default case); the feed's length stays when the probe fails. */
    @Override
    public Object u(Object result) {
        // label moves from 0 to 1 before the request. A resumption then skips the request and
        // treats result as its outcome.
        if (label == 0) {
            label = 1;
            try {
                result = ((kotlin.jvm.functions.Function2) new AppTaskCoroutine(episode.getUrl(), null, 28)).invoke(null, this);
            } catch (Exception e) {
                // Any exception ends the task and leaves fileSizeState with its earlier value.
                return UnitResult.a;
            }
            // On suspension the marker is returned, and u is called again later with the real
            // result.
            if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        // Only a FileSize result is stored; any other value leaves the state as it was.
        if (result instanceof com.client.podlp.util.Util.FileSize) {
            fileSizeState.setValue(result);
        }
        return UnitResult.a;
    }
}
