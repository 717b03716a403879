/*
 * Sets the episode page's published-date state when the effect runs. The constructor keeps the
 * context, episode, target state and variant; r copies them for a new completion, and n starts
 * that copy's u with a unit result.
 */
package unnamed;

import android.content.Context;
import com.client.podlp.data.db.EpisodeUserDataDao;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.ui.components.PlayerViewModel;

/**
 * The episode page's published-date effect.
 */
public final class PublishedDateEffect extends SuspendLambdaBase implements TwoArgLambda {
    private final Context context;
    private final PodcastEpisode episode;
    private final SettableState publishedState;
    private final int variant;

    public PublishedDateEffect(Context context, PodcastEpisode episode, SettableState publishedState, ContinuationAdapter completion, int variant) {
        super(2, completion);
        this.context = context;
        this.episode = episode;
        this.publishedState = publishedState;
        this.variant = variant;
    }

    @Override
    public ContinuationAdapter r(ContinuationAdapter completion, Object value) {
        return new PublishedDateEffect(context, episode, publishedState, completion, variant);
    }

    /**
     * n builds a fresh copy bound to the caller's completion and runs its body at once; the scope
     * is handed to r, which does not keep it.
     */
    @Override
    public Object n(Object scope, Object completion) {
        return ((SuspendLambdaBase) r(ContinuationAdapter.of((kotlin.coroutines.Continuation) completion), scope)).u(UnitResult.a);
    }

    /** The published date as the page shows it: relative (today, yesterday) or the date, else as the feed wrote it. */
    @Override
    public Object u(Object result) {
        r74.J(result);
        String published = episode.getPublished();
        String date = DateFormatUtils.INSTANCE.formatRelativeDate(published);
        // An empty formatted date falls back to the feed's raw published text, so the page still
        // shows something the formatter could not read.
        publishedState.setValue(date.isEmpty() ? published : date);
        return UnitResult.a;
    }
}
