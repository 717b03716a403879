/*
 * Robolectric tests for the two Room databases, with the ClosesDatabases rule applied around each
 * test. The tests cover subscribing and unsubscribing through AppDatabase's subscription DAO, and
 * how PodcastDatabase's episode user data DAO keeps download fields when a playback position is
 * saved. They also check that AppDatabase.getDatabase, called from several threads at once, hands
 * back a single instance.
 */
package com.client.podlp.data.db

import android.content.Context
import com.client.podlp.ClosesDatabases
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CyclicBarrier
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @get:Rule
    val databases = ClosesDatabases()

    @Test
    fun subscribeListsTheFeedAndUnsubscribeRemovesIt() = runBlocking(Dispatchers.IO) {
        val dao = AppDatabase.getDatabase(context).subscriptionDao()
        val feedUrl = "http://127.0.0.1/feed.xml"
        // The fields, in order: feed url, id, title, link, two null funding fields, description,
        // artist, category and image url. addedAt and updatedAt keep their defaults, and the
        // equality check below needs them to come back unchanged from the database.
        val subscription = Subscription(
            feedUrl, "42", "Title", "http://127.0.0.1/", null, null,
            "Description", "Artist", "News", "http://127.0.0.1/image.png"
        )

        dao.subscribe(subscription)

        assertEquals(listOf(subscription), dao.getAllSubscriptions().first())
        assertTrue(dao.isSubscribed(feedUrl).first())

        dao.unsubscribe(feedUrl)

        assertEquals(emptyList<Subscription>(), dao.getAllSubscriptions().first())
        assertFalse(dao.isSubscribed(feedUrl).first())
    }

    @Test
    fun savingThePositionKeepsTheDownload() = runBlocking(Dispatchers.IO) {
        val dao = PodcastDatabase.getDatabase(context).episodeUserDataDao()
        // Creates the row first; the arguments after the podcast id, among them the download id,
        // are null.
        dao.updateEpisodeUserData("guid-1", "http://127.0.0.1/feed.xml", "42", null, null, null, null, null)
        dao.markEpisodeDownloadComplete("guid-1", "file:///podcasts/1.mp3", 1000L)

        // Saves 45 s of a 60 s episode with a null podcast id. The expected row still has podcast
        // id "42" and the download uri and size from the step before, with isCompleted false.
        dao.savePlaybackPosition("guid-1", "http://127.0.0.1/feed.xml", null, 45_000L, 60_000L)

        assertEquals(
            EpisodeUserData("guid-1", "http://127.0.0.1/feed.xml", "42", 45_000L, false, null, "file:///podcasts/1.mp3", 1000L),
            dao.getEpisodeUserData("guid-1").first()
        )

        // A position equal to the duration (60 000 of 60 000 ms) is what marks the episode
        // completed.
        dao.savePlaybackPosition("guid-1", "http://127.0.0.1/feed.xml", "42", 60_000L, 60_000L)

        assertTrue(dao.getEpisodeUserDataSync("guid-1")!!.isCompleted)
    }

    @Test
    fun callersRacingOnFirstUseGetOneDatabase() {
        // The barrier holds all four pool threads until each has reached it, so the four
        // getDatabase calls start together. A set of size one means every caller got the same
        // object.
        val start = CyclicBarrier(4)
        val pool = Executors.newFixedThreadPool(4)
        val databases = (1..4).map { pool.submit<AppDatabase> { start.await(); AppDatabase.getDatabase(context) } }.map { it.get() }
        pool.shutdown()

        assertEquals(1, databases.toSet().size)
    }
}
