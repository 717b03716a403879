package unnamed;

import android.content.Context;
import com.client.podlp.data.db.EpisodeUserDataDao;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.ui.components.PlayerViewModel;

/**
 * Hands a key on to the list's interceptor.
 */
public final class qg extends ny4 {
    private final rc4 keysInterceptor;
    private final jc4 keyState;
    private final int variant;

    public qg(rc4 keysInterceptor, jc4 keyState, jj0 completion, int variant) {
        super(2, completion);
        this.keysInterceptor = keysInterceptor;
        this.keyState = keyState;
        this.variant = variant;
    }

    @Override
    public jj0 r(jj0 completion, Object value) {
        return new qg(keysInterceptor, keyState, completion, variant);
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
