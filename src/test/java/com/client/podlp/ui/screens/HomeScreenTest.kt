/*
 * Drives the launched main activity with key presses and checks which navigation route it reaches
 * and which texts and dialogs it shows. Each test launches through launchMainActivity and sends
 * keys with pressKey. It then reads the screen's texts, the one open dialog's texts, or the
 * navigation controller's current destination. The second test writes two subscriptions into the
 * app's database before launch, so the home list has rows to move through.
 */
package com.client.podlp.ui.screens

import android.view.KeyEvent
import androidx.navigation.NavDestination.Companion.hasRoute
import com.client.podlp.ClosesDatabases
import com.client.podlp.activity.MainActivity
import com.client.podlp.data.db.AppDatabase
import com.client.podlp.data.db.Subscription
import com.client.podlp.awaitScreenTexts
import com.client.podlp.launchMainActivity
import com.client.podlp.openDialogs
import com.client.podlp.pressKey
import com.client.podlp.screenTexts
import com.client.podlp.ui.navigation.HomeScreenRoute
import com.client.podlp.ui.navigation.PodcastRoute
import com.client.podlp.ui.navigation.SearchRoute
import com.client.podlp.ui.navigation.SettingsRoute
import com.client.podlp.viewTexts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.reflect.KClass

/** The home screen as the phone's keys drive it: its menu, the D-pad through the subscriptions. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * JUnit reads rules only from public fields or methods, which is why the annotation targets
     * the property's getter.
     */
    @get:Rule
    val databases = ClosesDatabases()

    /**
     * True when the current destination was declared with the given route class. Both !! throw if
     * the activity has no navigator yet or no destination, so call it only after launch.
     */
    private fun MainActivity.isOn(route: KClass<*>) = routeNavigator!!.controller.currentDestination!!.hasRoute(route)

    @Test
    fun theMenuKeysOpenTheMenuWhoseNumberKeysReachTheScreens() {
        val activity = launchMainActivity().get()
        // The soft-key bar's labels say what the keys do here; other screens set their own.
        assertTrue(awaitScreenTexts(activity) { "Menu" in it }.containsAll(listOf("Menu", "Select")))
        // MENU opens the menu as a dialog. single() fails unless exactly one dialog is open, and
        // the list fixes the order that makes 3 mean Settings and 1 mean Search.
        pressKey(activity, KeyEvent.KEYCODE_MENU)
        assertEquals(listOf("Search", "Categories", "Settings", "About", "Exit"), viewTexts(openDialogs().single().window!!.decorView))

        // The number key picks the third entry. The dialog closes and Settings replaces the home
        // screen, whose Menu label is gone from the bar.
        pressKey(activity, KeyEvent.KEYCODE_3)
        assertTrue(openDialogs().isEmpty())
        assertTrue(activity.isOn(SettingsRoute::class))
        assertTrue("Menu" !in screenTexts(activity))

        // The number key chose once: its up reached no menu, and one BACK is home again.
        pressKey(activity, KeyEvent.KEYCODE_BACK)
        assertTrue(activity.isOn(HomeScreenRoute::class))
        // SOFT_LEFT is a second way into the same menu, and 1 then chooses its first entry.
        pressKey(activity, KeyEvent.KEYCODE_SOFT_LEFT)
        pressKey(activity, KeyEvent.KEYCODE_1)
        assertTrue(activity.isOn(SearchRoute::class))
    }

    @Test
    fun theDpadMovesThroughTheSubscriptionsAndTheCentreKeyOpensOneWhoseBackKeepsTheHomeKeys() {
        // The rows go in before launch, through the same database the app opens, so the home list
        // shows both on its first load.
        val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).subscriptionDao()
        // runBlocking waits on the IO dispatcher until both inserts have finished.
        runBlocking(Dispatchers.IO) {
            // The second value of each row is what later shows up as the podcast route's id
            // argument.
            dao.subscribe(Subscription("http://127.0.0.1:9/a.xml", "1", "Alpha", "", null, null, "", "A", "News", ""))
            dao.subscribe(Subscription("http://127.0.0.1:9/b.xml", "2", "Beta", "", null, null, "", "B", "News", ""))
        }
        val activity = launchMainActivity().get()
        // Waits until the last row has drawn, so the key presses below land on the list.
        awaitScreenTexts(activity) { "Beta" in it }

        // The id check below shows that two DOWN presses and CENTER open the second subscription.
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(activity.isOn(PodcastRoute::class))
        assertEquals("2", activity.routeNavigator!!.controller.currentBackStackEntry!!.arguments!!.getString("id"))

        // Back home, the home screen's keys stand: the leaving page clears only keys still its own.
        awaitScreenTexts(activity) { "Menu" in it }
        pressKey(activity, KeyEvent.KEYCODE_BACK)
        assertTrue(activity.isOn(HomeScreenRoute::class))
        // The wait after BACK needs the home list drawn again, and the bar still shows Menu and
        // Select.
        assertTrue(awaitScreenTexts(activity) { "Beta" in it }.containsAll(listOf("Menu", "Select")))
        pressKey(activity, KeyEvent.KEYCODE_SOFT_LEFT)
        assertEquals(listOf("Search", "Categories", "Settings", "About", "Exit"), viewTexts(openDialogs().single().window!!.decorView))
    }
}
