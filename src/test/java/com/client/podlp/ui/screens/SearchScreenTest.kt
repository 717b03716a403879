package com.client.podlp.ui.screens

import android.content.Intent
import android.os.Looper
import com.client.podlp.activity.MainActivity
import com.client.podlp.awaitScreenTexts
import com.client.podlp.data.db.AppDatabase
import com.client.podlp.stubs.StubServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.HOSTS_PROPERTY

/** A system search delivered to the running app shows the podcasts the directory (the local stand-in) finds. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer(File("stubs/data"), 0).start()
        System.setProperty(HOSTS_PROPERTY, server.url)
    }

    @After
    fun stop() {
        shadowOf(Looper.getMainLooper()).idle()
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
        System.clearProperty(HOSTS_PROPERTY)
        server.close()
    }

    @Test
    fun aSearchIntentShowsTheMatchingPodcastsWithTheirArtists() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        shadowOf(Looper.getMainLooper()).idle()

        controller.newIntent(Intent(Intent.ACTION_SEARCH).setClass(app, MainActivity::class.java).putExtra("query", "GARDEN"))

        val texts = awaitScreenTexts(controller.get()) { it.size > 1 }
        assertEquals(
            listOf("GARDEN", "Morning Garden Hour", "Green Row Radio", "Garden Pests Explained", "Ada Fernley"),
            texts
        )
        assertFalse("The Allotment Diaries" in texts)
    }
}
