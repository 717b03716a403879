/*
 * Drives the main activity to podcast and episode pages by intents, deep links, search, clicks and
 * keys. It checks the texts, menus, database rows, route arguments and analytics events that
 * follow. Feeds, search results and images come from the StubHosts rule that wraps every test.
 * Tests that reach the player bind PlaybackService by hand through bindPlaybackService, which
 * keeps the service's controller in playback so an @After can destroy it. The analytics test puts
 * a mock into FeatureFlags, and another @After sets it back to null. openHarbourTales is the
 * common start of the serial-feed tests: it binds the service, launches, and opens the serial
 * feed's page.
 */
package com.client.podlp.ui.screens

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.client.podlp.R
import com.client.podlp.activity.MainActivity
import com.client.podlp.awaitScreenTexts
import com.client.podlp.data.db.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.After
import org.junit.Test
import com.client.podlp.StubHosts
import com.client.podlp.launchMainActivity
import com.client.podlp.openDialogs
import com.client.podlp.pressKey
import com.client.podlp.click
import com.client.podlp.viewTexts
import com.client.podlp.ui.navigation.RecommendedPodcastsRoute
import android.view.KeyEvent
import androidx.navigation.toRoute
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.client.podlp.services.PlaybackService
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertTrue
import org.mockito.ArgumentCaptor
import org.mockito.ArgumentMatchers.eq
import org.mockito.Mockito.mock
import org.mockito.Mockito.verify
import unnamed.FeatureFlags
import unnamed.StringDecoder

/**
 * A podcast link delivered to the running app opens the podcast's page with its feed's episodes
 * (from the local stand-in) below the action that subscribes to the feed or unsubscribes from it.
 */
@RunWith(RobolectricTestRunner::class)
class PodcastScreenTest {
    @get:Rule
    val hosts = StubHosts()

    @Test
    fun aViewPodcastIntentShowsTheFeedsEpisodesWithEnclosures() {
        val app = RuntimeEnvironment.getApplication()
        val controller = launchMainActivity()

        // The podcast action with the feed URL extra goes to the already running activity through
        // newIntent.
        controller.newIntent(
            Intent("com.client.podlp.ACTION_VIEW_PODCAST").setClass(app, MainActivity::class.java)
                .putExtra("EXTRA_FEED_URL", "https://feeds.example/night-shift.xml")
        )

        // Waits for the last episode and the action, then checks the whole screen in order. The
        // action comes first, then a date, title and description for each episode, newest first,
        // then the soft-key labels.
        val texts = awaitScreenTexts(controller.get()) { "Lighthouse Keeper" in it && "Subscribe" in it }
        assertEquals(
            listOf(
                "Subscribe", "Nov 14, 2025", "The Last Tram", "A driver, an empty route and one passenger who never gets off.",
                "Nov 7, 2025", "Lighthouse Keeper", "The lamp goes out on the longest night of the year.", "Menu", "Select"
            ),
            texts
        )
    }

    @Test
    fun choosingASearchResultOpensItsPodcastPage() {
        val app = RuntimeEnvironment.getApplication()
        val controller = launchMainActivity()
        // ACTION_SEARCH with the query extra opens the results for that query.
        controller.newIntent(Intent(Intent.ACTION_SEARCH).setClass(app, MainActivity::class.java).putExtra("query", "tech"))
        awaitScreenTexts(controller.get()) { "Weekly Tech Roundup" in it }

        click(controller.get(), "Weekly Tech Roundup")

        // The chosen result's page has the same layout as a page opened by its feed URL.
        val texts = awaitScreenTexts(controller.get()) { "Episode 41: Offline First" in it && "Subscribe" in it }
        assertEquals(
            listOf(
                "Subscribe", "Nov 15, 2025", "Episode 42: Batteries That Last a Week", "Feature phones, standby time and why small screens win.",
                "Nov 8, 2025", "Episode 41: Offline First", "Apps that keep working without a signal.", "Menu", "Select"
            ),
            texts
        )
    }

    /** Unsubscribing is SwitchedSuspendLambda 14: it removes the feed, shows its message and logs its event. */
    @Test
    fun theSubscribeActionSavesTheFeedsChannelAndUnsubscribeRemovesIt() {
        val analytics = mock(FirebaseAnalytics::class.java)
        // The mock takes the place of the analytics object so the logged event can be captured.
        FeatureFlags.analytics = analytics
        val app = RuntimeEnvironment.getApplication()
        val controller = launchMainActivity()
        controller.newIntent(
            Intent("com.client.podlp.ACTION_VIEW_PODCAST").setClass(app, MainActivity::class.java)
                .putExtra("EXTRA_FEED_URL", "https://feeds.example/night-shift.xml")
        )
        val activity = controller.get()
        // The labels are read from resources, so the checks follow whatever strings the screen
        // uses.
        val subscribe = activity.getString(R.string.subscribe)
        val unsubscribe = activity.getString(R.string.unsubscribe)
        val dao = AppDatabase.getDatabase(activity).subscriptionDao()
        awaitScreenTexts(activity) { subscribe in it }

        click(activity, subscribe)

        // After subscribing, the action turns into Unsubscribe and is still the first text.
        assertEquals(unsubscribe, awaitScreenTexts(activity) { unsubscribe in it }.first())
        // The database then holds exactly one row: the feed URL with the channel title read from
        // the feed.
        assertEquals(
            listOf("https://feeds.example/night-shift.xml" to "Night Shift Stories"),
            runBlocking { dao.getAllSubscriptions().first() }.map { it.feedUrl to it.title }
        )

        click(activity, unsubscribe)

        assertEquals(
            subscribe,
            awaitScreenTexts(activity) { subscribe in it && ShadowToast.getTextOfLatestToast() != null }.first()
        )
        assertEquals(emptyList<String>(), runBlocking { dao.getAllSubscriptions().first() }.map { it.feedUrl })
        assertEquals(activity.getString(R.string.successfully_unsubscribed), ShadowToast.getTextOfLatestToast())
        val event = ArgumentCaptor.forClass(Bundle::class.java)
        // The captor takes the Bundle passed to logEvent with the name from StringDecoder. verify
        // fails unless exactly one such call happened.
        verify(analytics).logEvent(eq(StringDecoder.decode(-1442610412997574614L)), event.capture())
        // The title must be one of the bundle's string values, under whatever key it sits.
        assertTrue("Night Shift Stories" in event.value.keySet().map { event.value.getString(it) })
    }

    @After
    fun dropAnalytics() {
        // Clears the global, so the mock does not carry over into later tests.
        FeatureFlags.analytics = null
    }

    /** The playback service a test started, ended after it (its media session's id is the process's). */
    private var playback: org.robolectric.android.controller.ServiceController<PlaybackService>? = null

    @After
    fun endPlayback() {
        playback?.destroy()
    }

    @Test
    fun aSerialListsItsEpisodesInSeasonOrderWithDurationsAndOpensAnEpisodePage() {
        val activity = openHarbourTales()
        // Filtering the texts down to the three titles keeps their order on screen, which should
        // follow the seasons.
        val texts = awaitScreenTexts(activity) { "The Lantern Returns" in it }
        assertEquals(
            listOf("A Ship in the Fog", "Low Tide", "The Lantern Returns"),
            texts.filter { it in setOf("A Ship in the Fog", "Low Tide", "The Lantern Returns") }
        )
        // One episode shows its duration as 24:30. Kotlin's assert runs only with JVM assertions
        // on, and prints the texts when it fails.
        assert("24:30" in texts) { texts.toString() }

        click(activity, "The Lantern Returns")

        // The page's button (play the episode in its podcast's queue) above the title, date and size.
        val page = awaitScreenTexts(activity) { "harbour map" in it && "Back" in it && "19 MB" in it }
        // take(4) ignores the notes and soft-key labels that follow.
        assertEquals(
            listOf("Play", "The Lantern Returns", "Dec 5, 2025", "19 MB"),
            page.take(4)
        )
        // The notes, Back, Play and Menu texts are also present, in any order.
        assert("who is who" in page && "Back" in page && "Play" in page && "Menu" in page) { page.toString() }
    }

    @Test
    fun theSeasonChosenFromTheMenuListsItsEpisodesAndIsRememberedForTheFeed() {
        val activity = openHarbourTales()
        awaitScreenTexts(activity) { "The Lantern Returns" in it }

        pressKey(activity, KeyEvent.KEYCODE_MENU)
        // For this serial the fourth entry is Season; on the other feed's page it is Recommended
        // podcasts.
        assertEquals(listOf("Subscribe", "Search episodes", "Sort", "Season"), viewTexts(openDialogs().single().window!!.decorView))
        // The 4 key picks Season and opens a list dialog. Item 0 is All seasons, so clicking item
        // 1 chooses Season 1.
        pressKey(activity, KeyEvent.KEYCODE_4)
        val seasons = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(listOf("All seasons", "Season 1", "Season 2"), (0 until seasons.listView.adapter.count).map { seasons.listView.adapter.getItem(it).toString() })
        shadowOf(seasons).clickOnItem(1)

        val titles = setOf("A Ship in the Fog", "Low Tide", "The Lantern Returns")
        // With Season 1 chosen the third episode drops out, and the first two stay in order.
        assertEquals(listOf("A Ship in the Fog", "Low Tide"), awaitScreenTexts(activity) { "The Lantern Returns" !in it }.filter { it in titles })
        val settings = AppDatabase.getDatabase(activity).subscriptionSettingsDao()
        // The choice is saved as 1 for this feed URL in the background, so awaitUntil polls the
        // settings row.
        com.client.podlp.awaitUntil("the season kept") { runBlocking { settings.getSelectedSeason("https://feeds.example/harbour-tales.xml").first() } == 1 }
    }

    @Test
    fun theEpisodePageLoadsItsArtworkThroughTheAppsClient() {
        val activity = openHarbourTales()
        awaitScreenTexts(activity) { "A Ship in the Fog" in it }
        click(activity, "A Ship in the Fog")
        // The episode's own image (the "episode" artwork setting), fetched from the stub server.
        com.client.podlp.awaitUntil("the artwork") {
            // Done only once the image URL's entry in downloadsByUrl holds a Bitmap; any other
            // value, or no entry, keeps it waiting.
            activity.playerViewModel.downloadsByUrl.value["https://images.example/harbour-tales.png"] is android.graphics.Bitmap
        }
    }

    @Test
    fun anEpisodeLinkWhileRunningOpensThatEpisodesPage() {
        val app = RuntimeEnvironment.getApplication()
        // The service is bound before launch so the episode page's player can reach it.
        bindPlaybackService(app)
        val controller = launchMainActivity()
        // The download that posted the link stored the episode with its feed.
        runBlocking {
            // The row ties the episode id to its feed URL, which the link itself does not carry.
            com.client.podlp.data.db.PodcastDatabase.getInstance(app).episodeUserDataDao().insertEpisodeUserData(
                com.client.podlp.data.db.EpisodeUserData("harbour-tales-s1e2", "https://feeds.example/harbour-tales.xml", null, 0L, false)
            )
        }

        // The id in the link's path matches the row stored above.
        controller.newIntent(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("podcastapp://podcasts.example/episode/harbour-tales-s1e2")).setClass(app, MainActivity::class.java))

        val page = awaitScreenTexts(controller.get()) { "tides" in it && "16 MB" in it }
        // Play comes first, then the episode's title, date and size.
        assertEquals(listOf("Play", "Low Tide", "Nov 21, 2025", "16 MB"), page.take(4))
    }

    @Test
    fun theMenuOpensThePodcastsTheFeedRecommends() {
        val app = RuntimeEnvironment.getApplication()
        val controller = launchMainActivity()
        controller.newIntent(
            Intent("com.client.podlp.ACTION_VIEW_PODCAST").setClass(app, MainActivity::class.java)
                .putExtra("EXTRA_FEED_URL", "https://feeds.example/night-shift.xml")
        )
        val activity = controller.get()
        awaitScreenTexts(activity) { "Lighthouse Keeper" in it && "Subscribe" in it }

        pressKey(activity, KeyEvent.KEYCODE_MENU)
        // On this feed the fourth entry is Recommended podcasts, which 4 then picks.
        assertEquals(listOf("Subscribe", "Search episodes", "Sort", "Recommended podcasts"), viewTexts(openDialogs().single().window!!.decorView))
        pressKey(activity, KeyEvent.KEYCODE_4)

        // toRoute rebuilds the route from the back stack entry. It is compared whole: the podcast
        // title, an id string and the recommended feed URLs joined by commas.
        val route = activity.routeNavigator!!.controller.currentBackStackEntry!!.toRoute<RecommendedPodcastsRoute>()
        assertEquals(
            RecommendedPodcastsRoute(
                "Night Shift Stories", "5b0e7a2c-3f1d-5c8e-9a4b-2d6f8e1c7a90",
                "https://feeds.example/harbour-tales.xml,https://feeds.example/garden-hour.xml"
            ),
            route
        )
        // The new screen's first text is the podcast title, and the episode list is gone.
        assertEquals("Night Shift Stories", awaitScreenTexts(activity) { "Lighthouse Keeper" !in it }.first())
    }

    @Test
    fun theKeysOpenAnEpisodeFromThePageAndTheEpisodePagesMenu() {
        val app = RuntimeEnvironment.getApplication()
        bindPlaybackService(app)
        val controller = launchMainActivity()
        controller.newIntent(
            Intent("com.client.podlp.ACTION_VIEW_PODCAST").setClass(app, MainActivity::class.java)
                .putExtra("EXTRA_FEED_URL", "https://feeds.example/night-shift.xml")
        )
        val activity = controller.get()
        awaitScreenTexts(activity) { "Lighthouse Keeper" in it && "Subscribe" in it }

        // The D-pad moves the focus down the page, the centre key opens the episode it is on.
        pressKey(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        pressKey(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        // The episode page puts Play first and the episode title second.
        assertEquals(listOf("Play", "The Last Tram"), awaitScreenTexts(activity) { "Back" in it && "The Last Tram" in it }.take(2))

        // The right soft key (Menu) opens the episode page's menu.
        pressKey(activity, KeyEvent.KEYCODE_SOFT_RIGHT)
        // The menu has exactly these two entries, in this order.
        assertEquals(listOf("Download", "Add to queue"), viewTexts(openDialogs().single().window!!.decorView))
    }

    @Test
    fun anEpisodeLinkAtAColdStartOpensThatEpisodesPage() {
        val app = RuntimeEnvironment.getApplication()
        bindPlaybackService(app)
        runBlocking {
            com.client.podlp.data.db.PodcastDatabase.getInstance(app).episodeUserDataDao().insertEpisodeUserData(
                com.client.podlp.data.db.EpisodeUserData("harbour-tales-s1e2", "https://feeds.example/harbour-tales.xml", null, 0L, false)
            )
        }
        // Runs any pending Compose frame before the new activity is built.
        com.client.podlp.runPendingComposeFrame()

        // The link starts the activity (MainLaunchHandler hands its intent to handleDeepLink).
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("podcastapp://podcasts.example/episode/harbour-tales-s1e2")).setClass(app, MainActivity::class.java)
        // The link is the launch intent itself, built and set up by Robolectric rather than sent
        // to a running activity with newIntent.
        val controller = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        // Idles the main looper so the launch's deep-link handling runs before the wait.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val page = awaitScreenTexts(controller.get()) { "tides" in it && "16 MB" in it }
        // The result is the same page a link sent to the running activity opens.
        assertEquals(listOf("Play", "Low Tide", "Nov 21, 2025", "16 MB"), page.take(4))
    }

    @Test
    fun aFeedThatCantBeFetchedShowsItsError() {
        val app = RuntimeEnvironment.getApplication()
        val controller = launchMainActivity()
        controller.newIntent(
            Intent("com.client.podlp.ACTION_VIEW_PODCAST").setClass(app, MainActivity::class.java)
                .putExtra("EXTRA_FEED_URL", "https://feeds.example/no-such-feed.xml")
        )
        // Waits for any text with the failure prefix. The message then stands first and ends with
        // the feed URL.
        val texts = awaitScreenTexts(controller.get()) { texts -> texts.any { it.startsWith("Failed to fetch feed") } }
        assertEquals("Failed to fetch feed: https://feeds.example/no-such-feed.xml", texts.first())
    }

    /** Performs the click of the innermost clickable node holding text. */
    /** The system's part in binding the playback service, which the episode page's player reaches. */
    /** The serial harbour-tales' podcast page, opened by its feed URL with the playback service bound. */
    private fun openHarbourTales(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        bindPlaybackService(app)
        val controller = launchMainActivity()
        controller.newIntent(
            Intent("com.client.podlp.ACTION_VIEW_PODCAST").setClass(app, MainActivity::class.java)
                .putExtra("EXTRA_FEED_URL", "https://feeds.example/harbour-tales.xml")
        )
        // Returns without waiting; each caller waits for the texts it needs.
        return controller.get()
    }

    private fun bindPlaybackService(app: android.app.Application) {
        // The bind intent uses MediaSessionService's SERVICE_INTERFACE action, the action media3
        // session services bind through.
        val bind = Intent(androidx.media3.session.MediaSessionService.SERVICE_INTERFACE).setClass(app, PlaybackService::class.java)
        // create() runs the service's onCreate, and the controller is kept so endPlayback can
        // destroy it.
        playback = Robolectric.buildService(PlaybackService::class.java, bind).create()
        // Robolectric's application shadow then answers bindService for this component with the
        // binder from onBind, so the app's own binding reaches this service.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlaybackService::class.java), playback!!.get().onBind(bind))
    }
}
