package com.client.podlp.ui.screens

import android.content.Intent
import com.client.podlp.activity.MainActivity
import com.client.podlp.awaitScreenTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import com.client.podlp.StubHosts
import com.client.podlp.launchMainActivity
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A system search delivered to the running app shows the podcasts the directory (the local stand-in) finds. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    @get:Rule
    val hosts = StubHosts()

    @Test
    fun aSearchIntentShowsTheMatchingPodcastsWithTheirArtists() {
        val app = RuntimeEnvironment.getApplication()
        val controller = launchMainActivity()

        controller.newIntent(Intent(Intent.ACTION_SEARCH).setClass(app, MainActivity::class.java).putExtra("query", "GARDEN"))

        val texts = awaitScreenTexts(controller.get()) { it.size > 1 }
        assertEquals(
            listOf("GARDEN", "Morning Garden Hour", "Green Row Radio", "Garden Pests Explained", "Ada Fernley"),
            texts
        )
        assertFalse("The Allotment Diaries" in texts)
    }
}
