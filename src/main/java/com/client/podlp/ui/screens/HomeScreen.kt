package com.client.podlp.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.client.podlp.R
import com.client.podlp.activity.MainActivity
import com.client.podlp.ui.navigation.AboutRoute
import com.client.podlp.ui.navigation.CategoriesListRoute
import com.client.podlp.ui.navigation.PodcastRoute
import com.client.podlp.ui.navigation.SettingsRoute
import java.lang.ref.WeakReference
import unnamed.DefaultValueProvider
import unnamed.NoArgLambda
import unnamed.DispatchTask
import unnamed.NavHandle
import unnamed.DynamicMenu
import unnamed.MenuEntry
import unnamed.softkeys

/**
 * The first screen: the podcasts the user is subscribed to, as the library lists them; an empty
 * library shows only the title. Choosing a podcast opens its page. While it shows, the activity's
 * menu offers the other screens, each entry with its number key.
 */
@Composable
fun HomeScreen(activity: MainActivity, navigate: (Any) -> Unit) {
    val subscriptions by activity.libraryViewModel.subscriptions.collectAsState()
    val view = LocalView.current
    DisposableEffect(activity) {
        val menu = DynamicMenu(
            WeakReference(activity),
            listOf(
                // The search screen opens cleared of an earlier query and its results (DispatchTask case 14).
                MenuEntry(1, R.string.search) { DispatchTask(activity.searchViewModel.screenModel, NavHandle(activity.routeNavigator!!), 14).invoke() },
                MenuEntry(2, R.string.categories) { navigate(CategoriesListRoute) },
                MenuEntry(3, R.string.settings) { navigate(SettingsRoute) },
                MenuEntry(4, R.string.about) { navigate(AboutRoute) },
                // Playback stops and the app goes to the background (PlayerViewModel.stopPlaybackAndExit).
                MenuEntry(5, R.string.exit) { activity.playerViewModel.stopPlaybackAndExit() },
            )
        )
        activity.menuProvider = menu
        // The left soft key opens the menu; the centre key chooses the item in focus.
        val softkeys = activity.softkeys
        softkeys.setAllText(activity.getString(R.string.menu), activity.getString(R.string.select), "")
        val openMenu = NoArgLambda { activity.openContextMenu(view) }
        softkeys.setAlignCallback("left", openMenu)
        onDispose {
            if (activity.menuProvider === menu) activity.menuProvider = null
            // The screen coming in front (a page, the player) may have set its own keys already.
            if (softkeys.leftCallback.value === openMenu) {
                softkeys.setAllText("", "", "")
                softkeys.setAlignCallback("left", DefaultValueProvider(14))
            }
        }
    }
    Column(Modifier.padding(8.dp)) {
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.titleLarge)
        LazyColumn {
            items(subscriptions, key = { it.feedUrl }) { subscription ->
                Column(
                    Modifier.clickable { navigate(PodcastRoute(subscription.id, subscription.feedUrl)) }
                        .padding(vertical = 4.dp)
                ) {
                    Text(subscription.title, style = MaterialTheme.typography.bodyLarge)
                    Text(subscription.artist, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
