package unnamed;

import android.content.Context;
import com.client.podlp.data.db.EpisodeUserDataDao;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.ui.components.PlayerViewModel;

/**
 * The episode page's published-date effect.
 */
public final class y9 extends ny4 implements to1 {
    private final Context context;
    private final PodcastEpisode episode;
    private final d63 publishedState;
    private final int variant;

    public y9(Context context, PodcastEpisode episode, d63 publishedState, jj0 completion, int variant) {
        super(2, completion);
        this.context = context;
        this.episode = episode;
        this.publishedState = publishedState;
        this.variant = variant;
    }

    @Override
    public jj0 r(jj0 completion, Object value) {
        return new y9(context, episode, publishedState, completion, variant);
    }

    @Override
    public Object n(Object scope, Object completion) {
        return ((ny4) r(jj0.of((kotlin.coroutines.Continuation) completion), scope)).u(tc5.a);
    }

    /** The published date as the page shows it: relative (today, yesterday) or the date, else as the feed wrote it. */
    @Override
    public Object u(Object result) {
        r74.J(result);
        String published = episode.getPublished();
        String date = DateFormatUtils.INSTANCE.formatRelativeDate(published);
        publishedState.setValue(date.isEmpty() ? published : date);
        return tc5.a;
    }
}
