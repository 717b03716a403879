/*
 * Puts two files in the app's cache directory, opens Settings, taps the Clear cache row and waits
 * until no plain file is left at the cache's top level.
 */
package com.client.podlp.ui.screens

import com.client.podlp.ClosesDatabases
import com.client.podlp.awaitScreenTexts
import com.client.podlp.awaitUntil
import com.client.podlp.click
import com.client.podlp.openSettings
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClearCacheTest {
    @get:Rule
    val databases = ClosesDatabases()

    @Test
    fun theClearCacheRowDeletesTheCachedFiles() {
        val cache = RuntimeEnvironment.getApplication().cacheDir
        // Written before Settings opens, so the files exist when the row is tapped; their content
        // does not matter.
        File(cache, "artwork.jpg").writeText("x")
        File(cache, "feed.xml").writeText("x")
        val activity = openSettings()
        awaitScreenTexts(activity) { "Clear cache" in it }
        // Deletion need not finish at once, so the check below polls.
        click(activity, "Clear cache")
        // Top-level files go; a directory that still holds files stays, its delete failing.
        awaitUntil("the cached files to go") { cache.listFiles()!!.none { it.isFile } }
    }
}
