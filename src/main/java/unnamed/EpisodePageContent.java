/*
 * Builds the episode page's body by wrapping each stored value in the type EpisodeDetailContent
 * takes and handing composition to it. The constructor only stores its twenty-four arguments. Each
 * call to n makes a new EpisodeDetailContent from them and returns what its call returns. The
 * states are held unwrapped, so one instance can serve every composition.
 */
package unnamed;

import android.content.Context;

import com.client.podlp.data.db.EpisodeUserDataDao;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.ui.components.PlayerViewModel;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * The episode page's content, under the layout direction of the podcast's language: EpisodeDetailContent
 * with the page's states (its scroll, its links' focus items and the states derived from them, its
 * date, size and user data) as it reads them.
 */
public final class EpisodePageContent implements TwoArgLambda {
    /**
     * Held as a ListKeyInterceptor but cast to ScrollPosition in n, so any other implementation
     * fails there with ClassCastException.
     */
    private final ListKeyInterceptor scroll;
    private final ReadableState focusableItemsState;
    private final FocusItemList focusItems;
    private final ReadableState focusedItemState;
    private final ReadableState anyFocusedState;
    /**
     * Cast to CoroutineScope in n, so the object passed must implement both types.
     */
    private final CoroutineScopeAdapter scope;
    private final String artworkUrl;
    private final PackedColor artworkColor;
    private final boolean showDetails;
    private final boolean playing;
    private final PlayerViewModel playerViewModel;
    private final List episodes;
    private final int episodeIndex;
    private final ReadableState podcastState;
    private final AppNavController navigator;
    private final PodcastEpisode episode;
    private final EpisodeUserDataDao episodeUserDataDao;
    private final List segments;
    private final Context context;
    private final String resumeLabel;
    private final String playLabel;
    private final ReadableState userDataState;
    private final ReadableState publishedState;
    private final ReadableState fileSizeState;

    /**
     * The argument order follows EpisodeDetailContent's parameters, so a new one must be added in
     * the same place both here and in n.
     */
    public EpisodePageContent(ListKeyInterceptor scroll, ReadableState focusableItemsState, FocusItemList focusItems, ReadableState focusedItemState, ReadableState anyFocusedState, CoroutineScopeAdapter scope,
            String artworkUrl, PackedColor artworkColor, boolean showDetails, boolean playing, PlayerViewModel playerViewModel, List episodes,
            int episodeIndex, ReadableState podcastState, AppNavController navigator, PodcastEpisode episode, EpisodeUserDataDao episodeUserDataDao,
            List segments, Context context, String resumeLabel, String playLabel, ReadableState userDataState, ReadableState publishedState, ReadableState fileSizeState) {
        this.scroll = scroll;
        this.focusableItemsState = focusableItemsState;
        this.focusItems = focusItems;
        this.focusedItemState = focusedItemState;
        this.anyFocusedState = anyFocusedState;
        this.scope = scope;
        this.artworkUrl = artworkUrl;
        this.artworkColor = artworkColor;
        this.showDetails = showDetails;
        this.playing = playing;
        this.playerViewModel = playerViewModel;
        this.episodes = episodes;
        this.episodeIndex = episodeIndex;
        this.podcastState = podcastState;
        this.navigator = navigator;
        this.episode = episode;
        this.episodeUserDataDao = episodeUserDataDao;
        this.segments = segments;
        this.context = context;
        this.resumeLabel = resumeLabel;
        this.playLabel = playLabel;
        this.userDataState = userDataState;
        this.publishedState = publishedState;
        this.fileSizeState = fileSizeState;
    }

    /**
     * The composer and changed bits are passed on unread. Nothing is kept between calls, so a
     * recomposition rebuilds the whole wrapper set.
     */
    @Override
    public Object n(Object composer, Object changed) {
        // Each ReadableState goes into its own new StateCell. The focus list, navigator, colour
        // and scope each get their adapter, so no wrapper outlives this call.
        EpisodeDetailContent content = new EpisodeDetailContent((ScrollPosition) scroll, new StateCell(focusableItemsState),
                new ItemCallbacks(focusItems), new StateCell(focusedItemState), new StateCell(anyFocusedState),
                TaskScope.of((CoroutineScope) scope), artworkUrl, new ArtworkOptions(artworkColor), showDetails, playing,
                playerViewModel, episodes, episodeIndex, new StateCell(podcastState), new NavHandle(navigator), episode,
                episodeUserDataDao, segments, context, resumeLabel, playLabel, new StateCell(userDataState),
                new StateCell(publishedState), new StateCell(fileSizeState));
        // Returns EpisodeDetailContent's result as is, so the caller sees exactly what that
        // content returns.
        return content.call(composer, changed);
    }
}
