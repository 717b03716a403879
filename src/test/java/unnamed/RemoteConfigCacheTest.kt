/*
 * Seeds the config DataStore with a version, an APK name and a fetch time. It then checks that
 * RemoteConfigManager.refreshIfStale serves those cached values, and that ApkUpdater offers an
 * update only for a version above this build's 5. The fetch time is set relative to now, so in
 * both cases the seeded entry counts as fresh under the one-hour rule.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigCacheTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Writes all three keys in one edit; last_fetched_ms is now minus the given age.
     */
    private fun cache(version: Int, fetchedAgoMs: Long) = runBlocking {
        context.configStore.edit {
            it[intPreferencesKey("latest_version")] = version
            it[stringPreferencesKey("apk_url")] = "apk.example/podlp.apk"
            it[longPreferencesKey("last_fetched_ms")] = System.currentTimeMillis() - fetchedAgoMs
        }
    }

    @Test
    fun configFetchedWithinTheHourIsServedFromTheCacheAndAllowsASideLoadedUpdate() = runBlocking {
        // Ten minutes old lies inside the hour, so nothing is fetched and the cached 7 is served.
        cache(version = 7, fetchedAgoMs = 10 * 60_000L)
        val config = RemoteConfigManager(context)

        config.refreshIfStale()

        // No fetch: the cached values are loaded and reported as a successful refresh.
        assertTrue(config.isLoadingFlow.value)
        assertEquals(7, config.latestVersionCode.value)
        assertEquals("apk.example/podlp.apk", config.updateFileName.value)
        // Newer than the running version (5) and not installed from a store.
        assertTrue(ApkUpdater(context, config).canInstallUpdate())
    }

    @Test
    fun theRunningVersionIsNotOfferedAsAnUpdate() = runBlocking {
        // An age of 0 is fresh too; 5 equals the running version, so canInstallUpdate is false.
        cache(version = 5, fetchedAgoMs = 0L)
        val config = RemoteConfigManager(context)

        config.refreshIfStale()

        assertEquals(5, config.latestVersionCode.value)
        assertFalse(ApkUpdater(context, config).canInstallUpdate())
    }
}
