/*
 * Robolectric tests for AutoDownloadWorker under WorkManager's test setup, with the StubHosts rule
 * applied. Setup subscribes to the garden-hour feed, switches auto-download on with a count of 2,
 * and stores episode 003 as already downloaded. The first test schedules the work the way the app
 * does and lets the test driver run it. The other tests build the worker directly through
 * runWorker. Each test then reads episode rows and ShadowDownloadManager's requests.
 */
package com.client.podlp.services

import android.app.Application
import android.app.DownloadManager
import android.os.Environment
import android.util.Log
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.client.podlp.StubHosts
import com.client.podlp.awaitUntil
import com.client.podlp.data.db.AppDatabase
import com.client.podlp.data.db.PodcastDatabase
import com.client.podlp.data.db.Subscription
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import unnamed.AppTaskCoroutine
import unnamed.ContextLocaleSource
import unnamed.PreferenceKeys

/**
 * Auto-download: the periodic work that the app schedules at start (AppTaskCoroutine case 0),
 * run by WorkManager's test driver, requests the newest episodes of each subscription.
 */
@RunWith(RobolectricTestRunner::class)
class AutoDownloadTest {
    @get:Rule
    val hosts = StubHosts()

    private val app = RuntimeEnvironment.getApplication() as Application
    /**
     * Getters, so every read goes back through getDatabase and getSystemService instead of holding
     * an object from an earlier point.
     */
    private val userData get() = PodcastDatabase.getDatabase(app).episodeUserDataDao()
    private val downloads get() = Shadow.extract<ShadowDownloadManager>(app.getSystemService(DownloadManager::class.java))
    private val feed = "https://feeds.example/garden-hour.xml"

    @Before
    fun setUp() {
        // SynchronousExecutor runs WorkManager's own tasks on the calling thread, so scheduling is
        // done when the call returns.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setMinimumLoggingLevel(Log.DEBUG).setExecutor(SynchronousExecutor()).build()
        )
        runBlocking {
            // Podcast id "1001" here is what the created episode rows are expected to carry.
            AppDatabase.getDatabase(app).subscriptionDao().subscribe(
                Subscription(feed, "1001", "Morning Garden Hour", "", null, null, "", "Green Row Radio", "", "")
            )
            val settings = ContextLocaleSource(app)
            settings.set(PreferenceKeys.AUTO_DOWNLOAD, true)
            // With a count of 2 the newest two episodes, 003 and 002, are considered. 003 is
            // already downloaded, so each run below expects exactly one request.
            settings.set(PreferenceKeys.AUTO_DOWNLOAD_NUMBER, 2)
            // The newest episode is downloaded already; the next one has never been opened (no row).
            userData.updateEpisodeUserData("garden-hour-003", feed, "1001", null, null, 7L, "file:///sdcard/003.wav", 80044L)
        }
    }

    /**
     * Builds and runs one AutoDownloadWorker outside any schedule; get() blocks until its result
     * is ready.
     */
    private fun runWorker(): ListenableWorker.Result =
        TestListenableWorkerBuilder<AutoDownloadWorker>(app).build().startWork().get()

    @Test
    fun thePeriodicWorkDownloadsTheNewestEpisodesNotYetDownloaded() {
        // The schedule the app makes at start, then the system's part: its constraints met.
        @Suppress("UNCHECKED_CAST")
        runBlocking { (AppTaskCoroutine(app, null, 0) as suspend CoroutineScope.() -> Unit)(this) }
        // single() fails the test unless exactly one work item carries the worker's class name as
        // its tag.
        val work = WorkManager.getInstance(app).getWorkInfosByTag(AutoDownloadWorker::class.java.name).get().single()
        // Marking the constraints met is what lets the test driver run the periodic work.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)

        // awaitUntil keeps checking until episode 002's row has a download uri, meaning its
        // download ended.
        awaitUntil("the second episode to download") { userData.run { runBlocking { getEpisodeUserDataSync("garden-hour-002") } }?.downloadUri != null }
        assertEquals(1, downloads.requestCount)
        val request = Shadow.extract<ShadowDownloadManager.ShadowRequest>(downloads.getRequest(userData.run { runBlocking { getEpisodeUserDataSync("garden-hour-002") } }!!.downloadId!!))
        assertEquals("https://media.example/garden-hour/002.wav", request.uri.toString())
        assertEquals("Auto-downloading: Morning Garden Hour", request.description)
        // Checks that the file landed in the app's Podcasts directory and holds more than 44
        // bytes.
        assertTrue(File(app.getExternalFilesDir(Environment.DIRECTORY_PODCASTS), "002.wav").length() > 44)
        // The one downloaded before is left as it was.
        assertEquals("file:///sdcard/003.wav", runBlocking { userData.getEpisodeUserDataSync("garden-hour-003") }!!.downloadUri)
    }

    @Test
    fun switchedOffItRequestsNothing() {
        // Switched off before the worker runs. The worker still returns success, but no request is
        // made and episode 002 gets no download id.
        runBlocking { ContextLocaleSource(app).set(PreferenceKeys.AUTO_DOWNLOAD, false) }
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertEquals(0, downloads.requestCount)
        assertNull(runBlocking { userData.getEpisodeUserDataSync("garden-hour-002") }?.downloadId)
    }

    @Test
    fun anEpisodeNeverOpenedIsMarkedSoTheNextRunLeavesIt() {
        // The first run creates a row for episode 002 with the feed and podcast id taken from the
        // subscription, and requests its download.
        assertEquals(ListenableWorker.Result.success(), runWorker())
        val row = runBlocking { userData.getEpisodeUserDataSync("garden-hour-002") }!!
        assertEquals(feed, row.feedUrl)
        assertEquals("1001", row.podcastId)
        assertEquals(1, downloads.requestCount)
        assertEquals("https://media.example/garden-hour/002.wav", Shadow.extract<ShadowDownloadManager.ShadowRequest>(downloads.getRequest(row.downloadId!!)).uri.toString())
        awaitUntil("the download to end") { runBlocking { userData.getEpisodeUserDataSync("garden-hour-002") }!!.downloadUri != null }

        // Once that download has ended, a second run finds both newest episodes downloaded and
        // makes no new request, so the count stays at 1.
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertEquals(1, downloads.requestCount)
    }
}
