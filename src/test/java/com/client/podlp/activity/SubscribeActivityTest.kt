/*
 * Robolectric tests that open SubscribeActivity with an ACTION_VIEW intent carrying a share link
 * or a feed link, then check one of two outcomes. The first outcome is the error screen, read
 * through awaitScreenTexts. The second is the activity finishing after a subscription is saved in
 * AppDatabase and a podcast page is started. Before each test, frames are paused, a StubServer
 * over stubs/data is started and its url is put in the HOSTS_PROPERTY system property, so this
 * must happen before start() launches the screen. After each test the screen is torn down, the
 * main looper drained, the shared AppDatabase closed and cleared, the property removed and the
 * server closed.
 */
package com.client.podlp.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.client.podlp.R
import com.client.podlp.data.db.AppDatabase
import com.client.podlp.awaitScreenTexts
import com.client.podlp.data.db.Subscription
import com.client.podlp.stubs.StubServer
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import unnamed.HOSTS_PROPERTY

@RunWith(RobolectricTestRunner::class)
class SubscribeActivityTest {
    /**
     * Frames run only as the test moves the clock: the subscribing view's progress indicator
     * animates for ever, and an unpaused Choreographer would keep the looper busy with it.
     */
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Stays null until start() runs, so closeScreen has nothing to tear down for a test that never
     * opened the screen.
     */
    private var controller: ActivityController<SubscribeActivity>? = null

    private lateinit var server: StubServer

    /** Feed links go to the local stand-in (stubs/), which serves the feeds of feeds.example. */
    @Before
    fun startServer() {
        server = StubServer(File("stubs/data"), 0).start()
        // A JVM-wide setting, so closeScreen clears it again and it does not carry into other test
        // classes run in the same process.
        System.setProperty(HOSTS_PROPERTY, server.url)
    }

    private fun start(link: String): SubscribeActivity {
        // setup() takes the activity through create, start and resume, so its first composition is
        // already queued when the test gets it back; the controller is kept for teardown.
        val started = Robolectric.buildActivity(SubscribeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        controller = started
        return started.get()
    }

    /**
     * Closes the screen and lets its last frames run, so that no frame the next test needs is
     * left pending in Compose's main-thread dispatcher, which outlives a test; closes the
     * database the screen opened.
     */
    @After
    fun closeScreen() {
        // The ?. chain makes every step a no-op when no activity was started.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The database is closed first and the shared field then cleared, so the next test does
        // not find a closed instance there.
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
        System.clearProperty(HOSTS_PROPERTY)
        server.close()
    }

    /**
     * Expected texts of the error screen in on-screen order: title, the not-found message and the
     * back soft key. They are read from resources, so the tests do not depend on the locale.
     */
    private fun errorTexts(activity: SubscribeActivity) = listOf(
        activity.getString(R.string.error),
        activity.getString(R.string.subscribe_podcast_not_found),
        activity.getString(R.string.back)
    )

    @Test
    fun shareLinkWithoutPodcastIdShowsTheError() {
        val activity = start("https://share.example/")
        // The same list serves as the wait condition and as the expected value, so on a mismatch
        // the assertion shows the texts actually on screen.
        assertEquals(errorTexts(activity), awaitScreenTexts(activity) { it == errorTexts(activity) })
    }

    @Test
    fun linkWithoutHostShowsTheError() {
        val activity = start("not a link")
        assertEquals(errorTexts(activity), awaitScreenTexts(activity) { it == errorTexts(activity) })
    }

    @Test
    fun feedLinkWithoutPathShowsTheError() {
        val activity = start("https://subscribeonandroid.com/")
        assertEquals(errorTexts(activity), awaitScreenTexts(activity) { it == errorTexts(activity) })
    }

    @Test
    fun shareLinkWithAnUnknownPodcastIdShowsNotFound() {
        // A numeric id the server has no podcast for ends on the same error screen as a link with
        // no id at all.
        val activity = start("https://share.example/123")
        assertEquals(errorTexts(activity), awaitScreenTexts(activity) { it == errorTexts(activity) })
    }

    @Test
    fun shareLinkWithAPodcastIdSubscribesAndOpensThePodcastPage() {
        val activity = start("https://share.example/1000000003")
        // Each round sleeps 20 ms of real time, so background work can progress, then runs 20 ms
        // of main-looper time for whatever it posted. At most 250 rounds gives about five seconds.
        // The loop itself asserts nothing; the checks below fail if the activity never finished.
        var rounds = 0
        while (!activity.isFinishing && rounds++ < 250) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // first() takes the list the DAO's flow emits at this moment; runBlocking is needed
        // because the read suspends.
        val subscriptions = runBlocking { AppDatabase.getDatabase(activity).subscriptionDao().getAllSubscriptions().first() }
        val opened = shadowOf(activity).nextStartedActivity

        // The share id 1000000003 resolves to the night-shift feed, and that feed url is both the
        // one saved and the one handed to the podcast page.
        assertEquals(listOf("https://feeds.example/night-shift.xml"), subscriptions.map { it.feedUrl })
        assertEquals("com.client.podlp.ACTION_VIEW_PODCAST", opened.action)
        assertEquals("1000000003", opened.getStringExtra("com.client.podlp.EXTRA_PODCAST_ID"))
        assertEquals("https://feeds.example/night-shift.xml", opened.getStringExtra("EXTRA_FEED_URL"))
    }

    @Test
    fun feedLinkSubscribesToTheFeedAndOpensThePodcastPage() {
        val activity = start("https://subscribeonandroid.com/feeds.example/garden-hour.xml")
        // The feed is loaded and saved off the main thread: the main looper is run meanwhile, for
        // at most about two seconds.
        var rounds = 0
        while (!activity.isFinishing && rounds++ < 100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // Fails here, rather than at the intent checks, when the 100 rounds ran out before the
        // activity finished.
        assertEquals(true, activity.isFinishing)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("com.client.podlp.ACTION_VIEW_PODCAST", opened.action)
        assertEquals("https://feeds.example/garden-hour.xml", opened.getStringExtra("EXTRA_FEED_URL"))

        val subscriptions = runBlocking { AppDatabase.getDatabase(activity).subscriptionDao().getAllSubscriptions().first() }
        // The id is null because a feed link carries no podcast id. The other fields come from the
        // feed served for garden-hour.xml. Both timestamps are set to 0 on the saved rows through
        // copy, because they depend on when the save ran.
        assertEquals(
            listOf(
                Subscription(
                    feedUrl = "https://feeds.example/garden-hour.xml",
                    id = null,
                    title = "Morning Garden Hour",
                    link = "https://gardenhour.example/",
                    fundingLinkTitle = null,
                    fundingLinkUrl = null,
                    description = "An hour in the garden before work, every week.",
                    artist = "Green Row Radio",
                    category = "Leisure",
                    imageUrl = "https://images.example/garden-hour-600.jpg",
                    addedAt = 0,
                    updatedAt = 0
                )
            ),
            subscriptions.map { it.copy(addedAt = 0, updatedAt = 0) }
        )
    }

    @Test
    fun linkToAFeedTheHostDoesNotHaveShowsTheError() {
        // The host is valid but the server has no such feed, so loading fails and the error screen
        // is shown.
        val activity = start("https://subscribeonandroid.com/feeds.example/no-such-feed.xml")
        assertEquals(errorTexts(activity), awaitScreenTexts(activity) { it == errorTexts(activity) })
    }
}
