/*
 * Starts a local StubServer, points HOSTS_PROPERTY at it, and checks what
 * RemoteConfigManager.refreshIfStale does with a config cached two hours earlier. In one case the
 * fetched config announces version 12, and its values are expected in both the flows and the
 * store. In the other the served key is not Base64, and the flows and store must keep the cached
 * values. Each test seeds the stale cache first; afterwards the system properties are cleared and
 * the server is closed.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.client.podlp.stubs.StubServer
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The remote config fetched from the local stand-in server (stubs/) through the podlp.hosts setting. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigFetchTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Assigned by start inside each test; stop closes it, so every test must call start.
     */
    private lateinit var server: StubServer

    private fun start(dataDir: File = File("stubs/data")) {
        // The server answers from the files under dataDir; its url becomes the host the app's
        // requests go to.
        server = StubServer(dataDir).start()
        System.setProperty(HOSTS_PROPERTY, server.url)
    }

    @Before
    fun staleCache() = runBlocking {
        // Every seeded value is old: version 7, the old APK name, old-key, and a fetch two hours
        // back, so refreshIfStale must fetch.
        context.configStore.edit {
            it[intPreferencesKey("latest_version")] = 7
            it[stringPreferencesKey("apk_url")] = "apk.example/podlp.apk"
            it[stringPreferencesKey("podcast_index_key")] = "old-key"
            it[longPreferencesKey("last_fetched_ms")] = STALE_FETCH_MS
        }
        // Ending with Unit keeps the method from returning the edited Preferences, since JUnit
        // needs a void method.
        Unit
    }

    @After
    fun stop() {
        System.clearProperty(com.client.podlp.stubs.UPDATE_PROPERTY)
        System.clearProperty(HOSTS_PROPERTY)
        server.close()
    }

    @Test
    fun aStaleConfigIsFetchedAgainAndTheAnnouncedUpdateIsStoredAndShown() = runBlocking {
        // Asks the server for the config that announces the update, version 12.
        System.setProperty(com.client.podlp.stubs.UPDATE_PROPERTY, "true")
        start()
        val config = RemoteConfigManager(context)

        config.refreshIfStale()

        assertTrue(config.isLoadingFlow.value)
        // 12 replaces the cached 7, and the key and secret come from the served config rather than
        // old-key.
        assertEquals(12, config.latestVersionCode.value)
        assertEquals("https://apk.example/podlp-12.apk", config.updateFileName.value)
        assertEquals("STUBPODCASTINDEXKEY00", config.podcastIndexKeyFlow.value)
        assertEquals("stub-podcast-index-secret-0000", config.podcastIndexSecretFlow.value)
        val stored = context.configStore.data.first()
        assertEquals(12, stored[intPreferencesKey("latest_version")])
        assertEquals("https://apk.example/podlp-12.apk", stored[stringPreferencesKey("apk_url")])
        // The fetch wrote a newer time, so a refresh within the next hour would use the cache.
        assertTrue(stored[longPreferencesKey("last_fetched_ms")]!! > STALE_FETCH_MS)
    }

    @Test
    fun aKeyThatIsNotBase64LeavesTheStoredConfigAsItWas() = runBlocking {
        val data = folder.newFolder("data")
        File(data, "dns").mkdirs()
        // The config records are read from dns/txt.txt in the server's data directory, one per
        // line: a name, a space, then KEY=value.
        File(data, "dns/txt.txt").writeText(
            "droid-config.example VER=12\n" +
                "droid-config.example APK=https://apk.example/podlp-12.apk\n" +
                "droid-config.example PIK=not*base64\n"
        )
        start(data)
        val config = RemoteConfigManager(context)

        config.refreshIfStale()

        // isLoadingFlow ends false here, whereas a good fetch or a cache hit leaves it true.
        assertFalse(config.isLoadingFlow.value)
        assertEquals(7, config.latestVersionCode.value)
        assertEquals("apk.example/podlp.apk", config.updateFileName.value)
        val stored = context.configStore.data.first()
        assertEquals(7, stored[intPreferencesKey("latest_version")])
        assertEquals("old-key", stored[stringPreferencesKey("podcast_index_key")])
        // The fetch time is unchanged, so the cache stays stale and the next refresh tries again.
        assertEquals(STALE_FETCH_MS, stored[longPreferencesKey("last_fetched_ms")])
    }

    private companion object {
        // Two hours ago at class load: older than the one-hour cache.
        val STALE_FETCH_MS = System.currentTimeMillis() - 2 * 3_600_000L
    }
}
