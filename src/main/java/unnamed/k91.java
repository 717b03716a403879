package unnamed;

import android.content.Context;
import com.client.podlp.data.db.EpisodeUserDataDao;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.ui.components.PlayerViewModel;

/**
 * DownloadProgress's polling effect.
 */
public final class k91 extends ny4 {
    private final Context context;
    private final long downloadId;
    private final xk0 scope;
    private final EpisodeUserDataDao dao;
    private final String url;
    private final d63 progressState;
    private final int variant;

    public k91(Context context, long downloadId, xk0 scope, EpisodeUserDataDao dao, String url, d63 progressState, jj0 completion, int variant) {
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
    public jj0 r(jj0 completion, Object value) {
        return new k91(context, downloadId, scope, dao, url, progressState, completion, variant);
    }

    @Override
    public Object n(Object scope, Object completion) {
        return ((ny4) r((jj0) completion, scope)).u(tc5.a);
    }

    /** Polls until the download ends (DownloadProgressEffect.pollIntoState); resumed, it is done. */
    @Override
    public Object u(Object result) {
        if (label != 0) {
            return tc5.a;
        }
        label = 1;
        Object polled = DownloadProgressEffectKt.pollIntoState(variant, context, downloadId, scope, dao, url, progressState, this);
        return polled == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? polled : tc5.a;
    }

    private int label;
}
