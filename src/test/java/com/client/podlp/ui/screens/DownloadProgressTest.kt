/*
 * Seeds Robolectric's DownloadManager with a running download, ties it to an episode through the
 * stored download id, opens the episode's podcast page and watches the row's text follow the byte
 * counts. The running helper returns the request's shadow, so the test can change the sizes after
 * the page is up; the page must then redraw with no further prompt from the test. The @After hook
 * closes and clears the database singleton.
 */
package com.client.podlp.ui.screens

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import com.client.podlp.StubHosts
import com.client.podlp.activity.MainActivity
import com.client.podlp.awaitScreenTexts
import com.client.podlp.data.db.PodcastDatabase
import com.client.podlp.launchMainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.util.ReflectionHelpers

/**
 * A podcast page open while one of its episodes downloads: the row draws the download's progress
 * (PodcastUtilsKt.DownloadProgress, polling DownloadManager), "Downloading…" until the size is known.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadProgressTest {
    @get:Rule
    val hosts = StubHosts()

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun end() {
        PodcastDatabase.INSTANCE?.close()
        PodcastDatabase.INSTANCE = null
    }

    /** A download DownloadManager holds as running, its bytes so far and size as given. */
    private fun running(id: Long, soFar: Long, total: Long): ShadowDownloadManager.ShadowRequest {
        // The URL only gives the request a source; nothing fetches it.
        val request = DownloadManager.Request(Uri.parse("https://media.example/garden-hour/002.wav"))
        val row = Shadow.extract<ShadowDownloadManager.ShadowRequest>(request)
        row.setStatus(DownloadManager.STATUS_RUNNING)
        row.setTotalSize(total)
        row.setBytesSoFar(soFar)
        val shadow = Shadow.extract<ShadowDownloadManager>(app.getSystemService(DownloadManager::class.java))
        // The shadow keeps its downloads in a private requestMap, so the request goes there under
        // the given id, where a query by that id finds it.
        ReflectionHelpers.getField<MutableMap<Long, DownloadManager.Request>>(shadow, "requestMap")[id] = request
        return row
    }

    @Test
    fun aDownloadingEpisodesRowShowsItsProgress() {
        // A total of -1 is the unknown-size case, where the row shows the downloading text.
        val row = running(77L, 0L, -1L)
        runBlocking {
            // Stores download id 77 on the episode's user data, tying the row to the request
            // seeded above.
            PodcastDatabase.getDatabase(app).episodeUserDataDao()
                .updateEpisodeUserData("garden-hour-002", "https://feeds.example/garden-hour.xml", "1", null, null, 77L, null, null)
        }
        val controller = launchMainActivity()
        // The podcast page opens on the running activity through the view-podcast action, with the
        // feed URL as its extra.
        controller.newIntent(
            Intent("com.client.podlp.ACTION_VIEW_PODCAST").setClass(app, MainActivity::class.java)
                .putExtra("EXTRA_FEED_URL", "https://feeds.example/garden-hour.xml")
        )
        // Waits for both texts, since the episode title can show before the progress is drawn.
        val before = awaitScreenTexts(controller.get()) { "Compost That Actually Rots" in it && "Downloading…" in it }
        assertTrue(before.toString(), "Downloading…" in before)

        row.setTotalSize(1000L)
        // 456 of 1000 bytes is 45.6%, shown as 45%, so the percent is cut down rather than rounded
        // up to 46.
        row.setBytesSoFar(456L)
        val texts = awaitScreenTexts(controller.get()) { "45%" in it }
        assertTrue(texts.toString(), "45%" in texts && "Downloading…" !in texts)
    }
}
