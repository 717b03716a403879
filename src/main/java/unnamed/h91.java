/*
 * Fills the episode page's three soft keys each time it runs. It reads the focused link index, the
 * saved user data and the playing flag once, and binds the results into the callbacks. The
 * callbacks keep the values from that run, so a later change of focus or playback only shows up
 * after this runs again. The center key re-parses the description to find the focused link, so the
 * focus index must count link segments in DescriptionParser's order.
 */
package unnamed;

import com.client.podlp.data.db.EpisodeUserData;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.ui.components.PlayerViewModel;
import com.client.podlp.ui.navigation.PlayerRoute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The episode page's soft keys: Back; Visit while a link of the notes has the focus (it opens the
 * link), else Resume (the episode playing or started: the player opens, or it plays on) or Play;
 * Menu (the page's menu).
 */
public final class h91 implements TwoArgLambda {
    private final boolean touchMode;
    private final SoftKeySlots slots;
    private final String visitLabel;
    private final String backLabel;
    private final boolean playing;
    private final String resumeLabel;
    private final String playLabel;
    private final String menuLabel;
    private final ClickHandler menu;
    private final ReadableState focusedIndexState;
    private final PlayerViewModel playerViewModel;
    private final List episodes;
    private final int episodeIndex;
    private final AppNavController navigator;
    private final UriHandlerAdapter uriHandler;
    private final PodcastEpisode episode;
    private final ReadableState userDataState;

    public h91(boolean touchMode, SoftKeySlots slots, String visitLabel, String backLabel, boolean playing, String resumeLabel, String playLabel,
            String menuLabel, ClickHandler menu, ReadableState menuState, ReadableState focusedIndexState, PlayerViewModel playerViewModel, List episodes,
            int episodeIndex, AppNavController navigator, UriHandlerAdapter uriHandler, FocusItemList focusItems, ReadableState podcastState, boolean subscribed,
            PodcastEpisode episode, ReadableState userDataState, ReadableState playerState, ReadableState isPlayingState, ContinuationAdapter completion) {
        this.touchMode = touchMode;
        this.slots = slots;
        this.visitLabel = visitLabel;
        this.backLabel = backLabel;
        this.playing = playing;
        this.resumeLabel = resumeLabel;
        this.playLabel = playLabel;
        this.menuLabel = menuLabel;
        this.menu = menu;
        this.focusedIndexState = focusedIndexState;
        this.playerViewModel = playerViewModel;
        this.episodes = episodes;
        this.episodeIndex = episodeIndex;
        this.navigator = navigator;
        this.uriHandler = uriHandler;
        this.episode = episode;
        this.userDataState = userDataState;
    }

    @Override
    public Object n(Object scope, Object completion) {
        // slots must be an AlignmentViewModel, or this cast throws ClassCastException.
        AlignmentViewModel softkeys = (AlignmentViewModel) slots;
        // The state must hold a Number; a negative index means no link has the focus.
        int focused = ((Number) focusedIndexState.getValue()).intValue();
        EpisodeUserData userData = (EpisodeUserData) userDataState.getValue();
        // started is true when playing, or when saved data exists with a position above zero. For
        // example, not playing with 1500 ms saved shows Resume, while a missing user-data row
        // shows Play.
        boolean started = playing || (userData != null && userData.getPlaybackPositionMs() > 0L);
        softkeys.setAllText(backLabel, focused >= 0 ? visitLabel : started ? resumeLabel : playLabel, menuLabel);
        softkeys.setAlignCallback("left", () -> navigator.controller.popBackStack());
        softkeys.setAlignCallback("center", () -> {
            // focused is the value from this run, not the live state. With focused 2 the key opens
            // the third link's URL; an index past the last link throws IndexOutOfBoundsException.
            if (focused >= 0) {
                uriHandler.openUri(links().get(focused).url);
            } else if (playing) {
                NavHandle.navigate(new NavHandle(navigator), PlayerRoute.INSTANCE);
            } else if (episodeIndex >= 0) {
                playerViewModel.playEpisodeAt("episode", episodes, episodeIndex);
            } else {
                playerViewModel.playEpisodeAt("episode", Collections.singletonList(episode), 0);
            }
            return UnitResult.a;
        });
        softkeys.setAlignCallback("right", () -> {
            menu.e();
            return UnitResult.a;
        });
        return UnitResult.a;
    }

    /** The links of the notes, in order: the focus items' own. */
    private List<LinkSegment> links() {
        // Rebuilt from the description on each call, keeping only LinkSegment items in parse
        // order; the result is not cached.
        List<LinkSegment> links = new ArrayList<>();
        for (Object segment : DescriptionParser.parse(episode.getDescription())) {
            if (segment instanceof LinkSegment) {
                links.add((LinkSegment) segment);
            }
        }
        return links;
    }
}
