/*
 * Wraps pollIntoState as a suspend lambda. n builds a fresh copy bound to the given continuation
 * through r and starts it, and u runs the poll once. The label field tells a first run from a
 * resumption. All polling parameters are fixed at construction and copied unchanged into each copy
 * that r makes.
 */
package unnamed;

import android.content.Context;
import com.client.podlp.data.db.EpisodeUserDataDao;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.ui.components.PlayerViewModel;

/**
 * DownloadProgress's polling effect.
 */
public final class DownloadProgressPoller extends SuspendLambdaBase {
    private final Context context;
    private final long downloadId;
    private final CoroutineScopeAdapter scope;
    private final EpisodeUserDataDao dao;
    private final String url;
    private final SettableState progressState;
    /**
     * Handed on to pollIntoState: 0 selects the regular poller, anything else the fast one.
     */
    private final int variant;

    public DownloadProgressPoller(Context context, long downloadId, CoroutineScopeAdapter scope, EpisodeUserDataDao dao, String url, SettableState progressState, ContinuationAdapter completion, int variant) {
        super(2, completion);
        this.context = context;
        this.downloadId = downloadId;
        this.scope = scope;
        this.dao = dao;
        this.url = url;
        this.progressState = progressState;
        this.variant = variant;
    }

    @Override
    public ContinuationAdapter r(ContinuationAdapter completion, Object value) {
        return new DownloadProgressPoller(context, downloadId, scope, dao, url, progressState, completion, variant);
    }

    @Override
    public Object n(Object scope, Object completion) {
        // r ignores the scope argument, and the new instance starts with a unit result.
        return ((SuspendLambdaBase) r((ContinuationAdapter) completion, scope)).u(UnitResult.a);
    }

    /** Polls until the download ends (DownloadProgressEffect.pollIntoState); resumed, it is done. */
    @Override
    public Object u(Object result) {
        // A nonzero label means the poll suspended earlier and has now resumed, so the work is
        // already finished.
        if (label != 0) {
            return UnitResult.a;
        }
        label = 1;
        // Passing this as the continuation makes a suspended poll resume this object's u.
        Object polled = DownloadProgressEffectKt.pollIntoState(variant, context, downloadId, scope, dao, url, progressState, this);
        // Hands back the suspension marker so the caller suspends too; any other result means the
        // poll finished without suspending.
        return polled == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? polled : UnitResult.a;
    }

    private int label;
}
