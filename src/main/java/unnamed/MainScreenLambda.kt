package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import com.client.podlp.R
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.focusable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.client.podlp.activity.MainActivity
import com.client.podlp.ui.navigation.AboutRoute
import com.client.podlp.ui.navigation.CategoriesListRoute
import com.client.podlp.ui.navigation.CategoryDetailRoute
import androidx.lifecycle.viewmodel.compose.viewModel
import com.client.podlp.ui.navigation.HomeScreenRoute
import com.client.podlp.ui.navigation.PlayerRoute
import com.client.podlp.ui.navigation.PodcastRoute
import com.client.podlp.ui.navigation.EpisodeRoute
import com.client.podlp.ui.navigation.SearchEpisodesRoute
import com.client.podlp.ui.screens.SearchEpisodesScreen
import com.client.podlp.ui.screens.EpisodeActionsScreen
import com.client.podlp.ui.navigation.SearchRoute
import com.client.podlp.ui.navigation.SettingsRoute
import com.client.podlp.ui.screens.AboutScreen
import com.client.podlp.ui.screens.CategoriesScreen
import com.client.podlp.ui.screens.CategoryDetailScreen
import com.client.podlp.ui.screens.RecommendedPodcastsScreen
import com.client.podlp.ui.navigation.RecommendedPodcastsRoute
import com.client.podlp.ui.screens.HomeScreen
import com.client.podlp.ui.screens.PlayerScreen
import com.client.podlp.ui.screens.PodcastScreen
import com.client.podlp.ui.screens.SearchScreen
import com.client.podlp.ui.screens.SettingsScreen

/**
 * The main screen's content inside the app theme: the navigation graph, one destination per route
 * whose screen is in the app.
 */
class MainScreenLambda(
    @JvmField val activity: MainActivity,
    @JvmField val destination: DestinationNode?,
    @JvmField val edgeToEdge: Boolean,
    @JvmField val navController: AppNavController
) : TwoArgLambda {
    override fun n(first: Any?, second: Any?): Any {
        (first as ComposerAdapter).content(second as Int) { MainScreen(activity, destination, navController) }
        return UnitResult.a
    }
}

/** The link the playback notification opens: the player (MainActivity.handleDeepLink). */
const val PLAYER_LINK = "podcastapp://app.example/player"

/**
 * The navigation graph under the activity's keys: MENU and the left soft key open the menu that
 * the screen in front offers (MainActivity.menuProvider). Each change of destination logs its
 * screen view (AppTaskCoroutine case 6).
 */
@Composable
fun MainScreen(activity: MainActivity, destination: DestinationNode?, navController: AppNavController) {
    val view = LocalView.current
    DisposableEffect(view) {
        activity.registerForContextMenu(view)
        onDispose { activity.unregisterForContextMenu(view) }
    }
    LaunchedEffect(destination?.destination) {
        @Suppress("UNCHECKED_CAST")
        (AppTaskCoroutine(destination, null, 6) as suspend CoroutineScope.() -> Unit)()
    }
    // The screen takes the keys from the start; the D-pad moves on into its items.
    val keys = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    var itemFocused by remember { mutableStateOf(false) }
    LaunchedEffect(keys) { keys.requestFocus() }
    Box(Modifier.focusRequester(keys).onFocusChanged { itemFocused = it.hasFocus && !it.isFocused }.focusable().onKeyEvent { event ->
        val menuKey = event.key == Key.Menu
        if (menuKey && event.type == KeyEventType.KeyUp) activity.openContextMenu(view)
        val softkey = if (event.key == Key.SoftLeft) 0 else if (event.key == Key.SoftRight) 2 else -1
        if (softkey >= 0 && event.type == KeyEventType.KeyUp) activity.softkeys.onSoftkey(softkey)
        val dpad = event.key == Key.DirectionDown || event.key == Key.DirectionUp
        if (dpad && !itemFocused && event.type == KeyEventType.KeyDown) focusManager.moveFocus(FocusDirection.Enter)
        menuKey || softkey >= 0
    }) {
        Column {
            Box(Modifier.weight(1f)) { MainGraph(activity, navController) }
            SoftkeyLabels(activity.softkeys)
        }
    }
}

/** The soft-key bar's view model, one for the activity. */
val MainActivity.softkeys: AlignmentViewModel
    get() = ViewModelProvider(this)[AlignmentViewModel::class.java]

/**
 * The labels of the soft keys (left, centre, right) as the screen in front sets them: the bar that
 * the app draws itself where the phone has no vendor bar (WindowMenuBar).
 */
@Composable
private fun SoftkeyLabels(softkeys: AlignmentViewModel) {
    val left by softkeys.leftTextFlow.collectAsState()
    val center by softkeys.centerTextFlow.collectAsState()
    val right by softkeys.rightTextFlow.collectAsState()
    if ("$left$center$right".isEmpty()) return
    Row(Modifier.fillMaxWidth().padding(4.dp)) {
        listOf(left to TextAlign.Start, center to TextAlign.Center, right to TextAlign.End).forEach { (label, align) ->
            Box(Modifier.weight(1f)) { if ("$label".isNotEmpty()) Text("$label", Modifier.fillMaxWidth(), textAlign = align) }
        }
    }
}

@Composable
private fun MainGraph(activity: MainActivity, navController: AppNavController) {
    NavHost(navController.controller, startDestination = HomeScreenRoute) {
        composable<HomeScreenRoute> { HomeScreen(activity, navController::navigate) }
        composable<SettingsRoute> { SettingsScreen() }
        composable<SearchRoute> { SearchScreen(activity.searchViewModel, podcastViewModel(activity), navController) }
        composable<PodcastRoute> { entry -> PodcastScreen(activity, entry.toRoute<PodcastRoute>(), navController) }
        composable<EpisodeRoute> { EpisodeActionsScreen(activity, navController) }
        composable<SearchEpisodesRoute> { SearchEpisodesScreen(activity, navController) }
        composable<AboutRoute> { AboutScreen() }
        composable<PlayerRoute> { PlayerScreen(activity, navController.controller) }
        composable<CategoriesListRoute> { CategoriesScreen { category, name -> SwitchedCoroutineTask(navController, category, name, 11).b() } }
        composable<RecommendedPodcastsRoute> { entry ->
            val podcast = podcastViewModel(activity)
            RecommendedPodcastsScreen(activity.lazyAppContainer.value, entry.toRoute<RecommendedPodcastsRoute>()) { chosen ->
                SwitchedCoroutineTask(podcast, chosen, navController, 15).b()
            }
        }
        composable<CategoryDetailRoute> { entry ->
            val podcast = podcastViewModel(activity)
            CategoryDetailScreen(activity.lazyAppContainer.value, entry.toRoute<CategoryDetailRoute>()) { chosen -> SwitchedCoroutineTask(podcast, chosen, navController, 15).b() }
        }
    }
    MainLaunch(activity)
    MainPlayerOverlay(activity, navController)
}

/**
 * MainLaunchHandler, once per start of the activity, after the nav graph is set: it routes the
 * start intent, refreshes the remote config, offers an update and checks the clock.
 */
@Composable
fun MainLaunch(activity: MainActivity) {
    val versionText = remember { MutableStateFlow<String?>(null) }
    val expiredFlag = remember { MutableStateFlow(false) }
    val updateFlag = remember { MutableStateFlow(false) }
    // In the activity's lifecycle scope (the main looper), not Compose's frame dispatcher: the routine
    // outlives the first frames and ends with the activity.
    LaunchedEffect(activity) {
        activity.lifecycleScope.launch { MainLaunchHandler(activity, versionText, expiredFlag, updateFlag)(this) }
    }
    val expired by expiredFlag.collectAsState()
    val today by versionText.collectAsState()
    val dialogState = remember { MutableStateHolder.of(mutableStateOf<Any?>(true)) }
    if (expired && dialogState.getValue() == true) ClockDialog(activity, today.orEmpty(), dialogState)
}

/**
 * The clock check's dialog: the phone's date (today) is before the app's build date. It stays until
 * its button, which closes it and opens the date settings (DispatchTask case 21).
 */
@Composable
fun ClockDialog(activity: MainActivity, today: String, dialogState: MutableStateHolder) {
    AlertDialog(
        onDismissRequest = {},
        title = { Text(stringResource(R.string.clock_check_title)) },
        text = { Text(stringResource(R.string.clock_check_message, today)) },
        confirmButton = {
            TextButton(onClick = { DispatchTask(dialogState, activity, 21).invoke() }) {
                Text(stringResource(R.string.date_settings))
            }
        }
    )
}

/** The podcast page's view model, in the scope of the screen that asks for it. */
@Composable
private fun podcastViewModel(activity: MainActivity): PodcastViewModel = viewModel(factory = activity.lazyStore.value)

/** setContent's entry: MainActivityContent's outer variant, which composes the main content. */
@Composable
fun MainActivityContent(activity: MainActivity) {
    MainActivityContent(activity, 1).n(ComposerAdapter.wrap(androidx.compose.runtime.currentComposer), 0)
}
