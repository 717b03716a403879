/*
 * Captures every argument of one EpisodeActions call so that n can call
 * PodcastUtilsKt.EpisodeActions again with a new composer. The captured arguments are the episode,
 * the podcast and player view models, navigation, the soft-key slots, the click handler, a
 * modifier and the details flag. The changed flags used are the ones captured at construction, not
 * n's changed argument.
 */
package unnamed;

import com.client.podlp.data.db.EpisodeUserDataDao;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.ui.components.PlayerViewModel;
import java.util.List;

/**
 * Recomposes EpisodeActions.
 */
public final class lo4 implements TwoArgLambda {
    private final PodcastEpisode episode;
    private final PodcastViewModel podcastViewModel;
    private final AppNavController navController;
    private final SoftKeySlots slots;
    private final ClickHandler clickHandler;
    private final PlayerViewModel playerViewModel;
    private final ChainModifier modifier;
    private final boolean showDetails;
    private final int changed_;

    /**
     * Arguments are stored in the order EpisodeActions takes them, and n keeps that order when it
     * passes them back.
     */
    public lo4(PodcastEpisode episode, PodcastViewModel podcastViewModel, AppNavController navController, SoftKeySlots slots, ClickHandler clickHandler, PlayerViewModel playerViewModel, ChainModifier modifier, boolean showDetails, int changed_) {
        this.episode = episode;
        this.podcastViewModel = podcastViewModel;
        this.navController = navController;
        this.slots = slots;
        this.clickHandler = clickHandler;
        this.playerViewModel = playerViewModel;
        this.modifier = modifier;
        this.showDetails = showDetails;
        this.changed_ = changed_;
    }

    @Override
    public Object n(Object composer, Object changed) {
        // Bit 0 is set on the captured flags before the call, and the result is UnitResult.a.
        PodcastUtilsKt.EpisodeActions(episode, podcastViewModel, navController, slots, clickHandler, playerViewModel, modifier, showDetails, (ComposerImplAdapter) composer, changed_ | 1);
        return UnitResult.a;
    }
}
