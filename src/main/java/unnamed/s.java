package unnamed;

import android.content.Context;
import com.client.podlp.data.db.EpisodeUserDataDao;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.ui.components.PlayerViewModel;

/**
 * The episode page's file-size effect.
 */
public final class s extends ny4 {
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
        return ((ny4) r((jj0) completion, scope)).u(tc5.a);
    }

    @Override
    public Object u(Object result) {
        throw new UnsupportedOperationException();
    }
}
