/*
 * Launches MainActivity as the launcher does and compares the home screen's texts, in order, with
 * no subscription and with one stored subscription. ClosesDatabases closes the static database
 * instances after each test.
 */
package com.client.podlp.activity

import com.client.podlp.ClosesDatabases
import com.client.podlp.data.db.AppDatabase
import com.client.podlp.data.db.Subscription
import com.client.podlp.awaitScreenTexts
import com.client.podlp.launchMainActivity
import com.client.podlp.screenTexts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    @get:Rule
    val databases = ClosesDatabases()

    private fun launch(): MainActivity = launchMainActivity().get()

    @Test
    fun launcherStartShowsAnEmptyHomeScreen() {
        assertEquals(listOf("Podcasts", "Menu", "Select"), screenTexts(launch()))
    }

    @Test
    fun homeScreenListsASubscription() {
        val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).subscriptionDao()
        // The row is written on the IO dispatcher and is finished before launch, so the home
        // screen's query can find it.
        runBlocking(Dispatchers.IO) {
            dao.subscribe(Subscription("http://127.0.0.1/feed.xml", "7", "Morning News", "", null, null, "", "Newsroom", "News", ""))
        }
        // The list fills in after launch, so the texts are polled until the publisher name
        // appears.
        assertEquals(listOf("Podcasts", "Morning News", "Newsroom", "Menu", "Select"), awaitScreenTexts(launch()) { "Newsroom" in it })
    }
}
