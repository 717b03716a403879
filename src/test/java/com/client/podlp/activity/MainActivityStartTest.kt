package com.client.podlp.activity

import android.content.Intent
import android.os.Looper
import com.client.podlp.data.db.AppDatabase
import com.client.podlp.data.db.Subscription
import com.client.podlp.awaitScreenTexts
import com.client.podlp.screenTexts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    private fun launch(): MainActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @After
    fun closeDatabase() {
        shadowOf(Looper.getMainLooper()).idle()
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    @Test
    fun launcherStartShowsAnEmptyHomeScreen() {
        assertEquals(listOf("Podcasts", "Menu", "Select"), screenTexts(launch()))
    }

    @Test
    fun homeScreenListsASubscription() {
        val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).subscriptionDao()
        runBlocking(Dispatchers.IO) {
            dao.subscribe(Subscription("http://127.0.0.1/feed.xml", "7", "Morning News", "", null, null, "", "Newsroom", "News", ""))
        }
        assertEquals(listOf("Podcasts", "Morning News", "Newsroom", "Menu", "Select"), awaitScreenTexts(launch()) { "Newsroom" in it })
    }
}
