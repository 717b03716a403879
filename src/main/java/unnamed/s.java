package unnamed;

import android.content.Context;
import com.client.podlp.data.db.EpisodeUserDataDao;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.ui.components.PlayerViewModel;

/**
 * The episode page's file-size effect.
 */
public final class s extends ny4 implements to1 {
    private final PodcastEpisode episode;
    private final d63 fileSizeState;
    private final int variant;

    public s(PodcastEpisode episode, d63 fileSizeState, jj0 completion, int variant) {
        super(2, completion);
        this.episode = episode;
        this.fileSizeState = fileSizeState;
        this.variant = variant;
    }

    @Override
    public jj0 r(jj0 completion, Object value) {
        return new s(episode, fileSizeState, completion, variant);
    }

    @Override
    public Object n(Object scope, Object completion) {
        return ((ny4) r(jj0.of((kotlin.coroutines.Continuation) completion), scope)).u(tc5.a);
    }

    private int label;

    /** The enclosure's size from an HTTP HEAD (AppTaskCoroutine's default case); the feed's length stays when the probe fails. */
    @Override
    public Object u(Object result) {
        if (label == 0) {
            label = 1;
            try {
                result = ((kotlin.jvm.functions.Function2) new AppTaskCoroutine(episode.getUrl(), null, 28)).invoke(null, this);
            } catch (Exception e) {
                return tc5.a;
            }
            if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        if (result instanceof com.client.podlp.util.Util.FileSize) {
            fileSizeState.setValue(result);
        }
        return tc5.a;
    }
}
