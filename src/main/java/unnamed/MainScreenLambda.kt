package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.client.podlp.activity.MainActivity
import com.client.podlp.ui.navigation.AboutRoute
import com.client.podlp.ui.navigation.CategoriesListRoute
import com.client.podlp.ui.navigation.CategoryDetailRoute
import com.client.podlp.ui.navigation.HomeScreenRoute
import com.client.podlp.ui.navigation.PlayerRoute
import com.client.podlp.ui.navigation.PodcastRoute
import com.client.podlp.ui.navigation.SearchRoute
import com.client.podlp.ui.navigation.SettingsRoute
import com.client.podlp.ui.screens.AboutScreen
import com.client.podlp.ui.screens.CategoriesScreen
import com.client.podlp.ui.screens.CategoryDetailScreen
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
    @JvmField val destination: f83?,
    @JvmField val edgeToEdge: Boolean,
    @JvmField val navController: n83
) : to1 {
    override fun n(first: Any?, second: Any?): Any {
        (first as de0).content(second as Int) { MainScreen(activity, navController) }
        return tc5.a
    }
}

/** The link the playback notification opens: the player (MainActivity.handleDeepLink). */
const val PLAYER_LINK = "podcastapp://app.example/player"

@Composable
fun MainScreen(activity: MainActivity, navController: n83) {
    NavHost(navController.controller, startDestination = HomeScreenRoute) {
        composable<HomeScreenRoute> { HomeScreen(activity.libraryViewModel, navController::navigate) }
        composable<SettingsRoute> { SettingsScreen() }
        composable<SearchRoute> { SearchScreen(activity.searchViewModel, navController::navigate) }
        composable<PodcastRoute> { entry -> PodcastScreen(activity, entry.toRoute<PodcastRoute>()) }
        composable<AboutRoute> { AboutScreen() }
        composable<PlayerRoute> { PlayerScreen(activity.playerViewModel) }
        composable<CategoriesListRoute> { CategoriesScreen { category, name -> navController.navigate(CategoryDetailRoute(category.a, name)) } }
        composable<CategoryDetailRoute> { entry -> CategoryDetailScreen(activity.lazyAppContainer.value, entry.toRoute(), navController::navigate) }
    }
}

/** setContent's entry: MainActivityContent's outer variant, which composes the main content. */
@Composable
fun MainActivityContent(activity: MainActivity) {
    MainActivityContent(activity, 1).n(de0.wrap(androidx.compose.runtime.currentComposer), 0)
}
