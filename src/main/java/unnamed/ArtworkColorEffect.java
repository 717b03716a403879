/*
 * A two-argument suspend block that loads an episode's artwork once and waits for PodcastCoroutine
 * kind 24. r makes a fresh copy bound to a new completion, and n builds that copy and runs its
 * body u straight away. On the first step, u asks the player's view model to load the image at
 * artworkUrl, then runs the coroutine with this object as its continuation. If that coroutine
 * suspends, u returns the suspension marker. A later resume re-enters u with label already 1, so
 * the load is not started twice.
 */
package unnamed;

import android.content.Context;
import com.client.podlp.data.db.EpisodeUserDataDao;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.ui.components.PlayerViewModel;

/**
 * The episode page's artwork effect: the artwork loaded and its colour found.
 */
public final class ArtworkColorEffect extends SuspendLambdaBase implements TwoArgLambda {
    private final String artworkUrl;
    private final PlayerViewModel playerViewModel;
    private final Context context;
    private final int variant;

    public ArtworkColorEffect(String artworkUrl, PlayerViewModel playerViewModel, Context context, ContinuationAdapter completion, int variant) {
        super(2, completion);
        this.artworkUrl = artworkUrl;
        this.playerViewModel = playerViewModel;
        this.context = context;
        this.variant = variant;
    }

    @Override
    public ContinuationAdapter r(ContinuationAdapter completion, Object value) {
        return new ArtworkColorEffect(artworkUrl, playerViewModel, context, completion, variant);
    }

    @Override
    public Object n(Object scope, Object completion) {
        return ((SuspendLambdaBase) r(ContinuationAdapter.of((kotlin.coroutines.Continuation) completion), scope)).u(UnitResult.a);
    }

    private int label;

    /** Loads the artwork for the page (the player's model keeps it) and its palette colour (PodcastCoroutine kind 24). */
    @Override
    public Object u(Object result) {
        r74.J(result);
        // A null artworkUrl skips both steps, and the block finishes at once with UnitResult.a.
        if (label == 0 && artworkUrl != null) {
            label = 1;
            playerViewModel.loadRemoteArtwork(context, artworkUrl);
            Object done = new PodcastCoroutine(context, artworkUrl, playerViewModel, 24).invoke(null, this);
            if (done == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        }
        return UnitResult.a;
    }
}
