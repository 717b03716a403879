package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.currentBackStackEntryAsState
import com.client.podlp.R
import com.client.podlp.activity.MainActivity
import com.client.podlp.models.PodcastEpisode
import com.client.podlp.ui.components.PlayerViewModel
import com.client.podlp.ui.navigation.EpisodeRoute
import com.client.podlp.ui.navigation.HomeScreenRoute
import com.client.podlp.ui.navigation.PlayerRoute
import com.client.podlp.ui.navigation.PodcastRoute
import kotlinx.coroutines.flow.StateFlow

/** The activity's navigation controller, as the main scaffold (PlayerLambda) names it. */
val MainActivity.navController: AppNavController?
    get() = routeNavigator

/** The soft keys, whose labels tell whether the screen in front has keys of its own (AlignmentViewModel.e). */
val MainActivity.visibilityState: AlignmentViewModel
    get() = softkeys

/** The episode loaded in the player. */
val MainActivity.contentState: StateFlow<PodcastEpisode?>
    get() = playerViewModel.currentEpisode

/** Whether the player is the screen in front (it opens only once). */
fun playerInFront(navigator: AppNavController?): Boolean = navigator?.controller?.currentDestination?.hasRoute(PlayerRoute::class) == true

/**
 * The main scaffold's player part, PlayerLambda label 0, under the navigation graph: it opens the
 * player when a play starts (PlayerOpenEffect) and draws the player overlay (rr2.e) while no screen in front
 * has soft keys of its own.
 */
@Composable
fun MainPlayerOverlay(activity: MainActivity, navController: AppNavController) {
    // It looks again as the screen in front changes, and as that screen sets its soft keys.
    navController.controller.currentBackStackEntryAsState().value
    activity.softkeys.centerTextFlow.collectAsState().value
    activity.softkeys.rightTextFlow.collectAsState().value
    // The scaffold makes no player model of its own (making one binds the playback service): its
    // player part starts once a screen has made it, before any play.
    val store = activity.viewModelStore
    if (store.keys().any { "$it".endsWith(":" + PlayerViewModel::class.java.canonicalName) }) MainPlayerPart(activity, navController)
}

@Composable
private fun MainPlayerPart(activity: MainActivity, navController: AppNavController) {
    val composer = ComposerAdapter.wrap(currentComposer)
    val model = activity.playerViewModel
    val preparing = StateFactories.b(model.isPreparing, composer)
    val episode by model.currentEpisode.collectAsState()
    val entry by navController.controller.currentBackStackEntryAsState()
    // The overlay looks again whenever the screen in front changes its soft keys.
    activity.softkeys.centerTextFlow.collectAsState().value
    activity.softkeys.rightTextFlow.collectAsState().value
    val opened = remember { StateFactories.o(false) }
    val nothingLoaded = remember { StateFactories.o(true) }
    nothingLoaded.value = episode == null
    // The player, the home screen, a podcast's page and an episode's page set soft keys of their own.
    val destination = entry?.destination
    val ownKeys = listOf(PlayerRoute::class, HomeScreenRoute::class, PodcastRoute::class, EpisodeRoute::class)
    val options = ScaffoldOptions(ownKeys.any { destination?.hasRoute(it) == true })
    val callback = remember { UnaryFunction { UnitResult.a } }
    PlayerLambda(opened, preparing, activity, callback, navController, options, nothingLoaded).k(null, null, composer, 0)
}

/** rr2.e's body: PlayerOverlayEffect with the play/pause label in the centre and the player's in the right slot. */
@Suppress("UNCHECKED_CAST")
fun playerOverlay(slots: AlignmentViewModel, hostState: AppNavController, contentState: StateFlow<PodcastEpisode?>, model: PlayerViewModel, visible: Boolean, composer: ComposerAdapter) {
    composer.content {
        val episode by contentState.collectAsState()
        val playing by model.isPlaying.collectAsState()
        val playLabel = stringResource(if (playing) R.string.pause else R.string.play)
        val playerLabel = stringResource(R.string.player)
        val show = visible && episode != null
        LaunchedEffect(show, playLabel) {
            // A screen that comes in front sets its soft keys in its first frame: the overlay looks after it.
            if (show) withFrameNanos { }
            PlayerOverlayEffect(show && !slots.e(), slots, playLabel, playerLabel, model, hostState, null).u(UnitResult.a)
        }
    }
}
