/*
 * Keeps a remote app config in read-only state flows, backed by a persisted preferences store: the
 * latest version code, the update APK location and a pair of Podcast Index credentials.
 * refreshIfStale first fills the flows from the store through loadCachedConfig. It fetches from
 * the network only when that cache has no fetch time or is an hour old or more, while
 * refreshConfig always fetches. A fetched map goes through applyConfigMap, which decodes the two
 * credentials, sets the flows and writes every value plus the fetch time back to the store. Both
 * refresh paths run their body between calls on one shared mutex.
 */
package unnamed

import android.content.Context
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.Objects

class RemoteConfigManager(context: Context) {

    private val dataStore = context.configStore
    private val apiClient = ly1(29)

    /**
     * Shared by refreshConfig and refreshIfStale; each pairs mutex.a() with mutex.c(null) in a
     * finally block, so the second call also happens when the body throws.
     */
    private val mutex = CoroutineMutex.a()

    /**
     * Starts false; only refreshIfStale writes it, with the fetch result on a refetch and with
     * true when the cache was recent enough.
     */
    private val isLoading = StateFlows.a(false)
    val isLoadingFlow = ReadonlyStateFlow(isLoading)

    private val versionState = StateFlows.a(0)
    @JvmField
    val versionFlow = ReadonlyStateFlow(versionState)

    /**
     * The credential flows start as "" and go back to "" whenever the store or the fetched config
     * has no value for them.
     */
    private val podcastIndexKeyState = StateFlows.a("")
    val podcastIndexKeyFlow = ReadonlyStateFlow(podcastIndexKeyState)

    private val podcastIndexSecretState = StateFlows.a("")
    val podcastIndexSecretFlow = ReadonlyStateFlow(podcastIndexSecretState)

    private val apkUrlState = StateFlows.a("")
    @JvmField
    val apkUrlFlow = ReadonlyStateFlow(apkUrlState)

    private val settings = context.settingsStore

    /** The newest version code the config announces (MainActivity's name for versionFlow). */
    val latestVersionCode: ReadonlyStateFlow<Int> get() = versionFlow

    /** Where the update APK is downloaded from (MainActivity's name for apkUrlFlow). */
    val updateFileName: ReadonlyStateFlow<String> get() = apkUrlFlow

    /**
     * Records the version handed to the installer, so the next launch can tell whether the
     * update was installed.
     */
    suspend fun onUpdateDownloaded(versionCode: Int) {
        // Written to the settings store rather than the config store, so applyConfigMap, which
        // writes only dataStore, never overwrites it.
        settings.u { prefs -> prefs[PreferenceKeys.STORED_INDEX] = versionCode }
    }

    /** The config for a job that needs its Podcast Index keys (the OPML import): cached, else fetched. */
    suspend fun load() = refreshIfStale()

    /**
     * Fetches whatever the cache age and returns whether a non-empty config was read and applied;
     * unlike refreshIfStale it leaves isLoading alone.
     */
    suspend fun refreshConfig(): Boolean {
        mutex.a()
        try {
            return fetchConfig()
        } finally {
            mutex.c(null)
        }
    }

    suspend fun refreshIfStale() {
        mutex.a()
        try {
            val cachedFetchTimeMs = loadCachedConfig()
            val ageMs = System.currentTimeMillis() - cachedFetchTimeMs
            // A cached time of 0 means no stored fetch time or a failed read. Example: a fetch 30
            // minutes ago gives ageMs 1_800_000, under the 3_600_000 limit, so the cache stands. A
            // clock set back gives a negative age and also keeps the cache.
            if (cachedFetchTimeMs <= 0L || ageMs >= CACHE_TTL_MS) {
                val success = fetchConfig()
                isLoading.i(success)
            } else {
                isLoading.k(null, true)
            }
        } finally {
            mutex.c(null)
        }
    }

    /**
     * Fills each flow from the value stored under its key, using 0 or "" where a key is missing,
     * and returns the stored last-fetch time in ms; a missing time, or any exception while
     * reading, gives 0L.
     */
    suspend fun loadCachedConfig(): Long {
        return try {
            val prefs = dataStore.b()
            B(prefs).also { store ->
                versionState.k(null, store.c(LATEST_VERSION_KEY) ?: 0)
                val url = store.c(APK_URL_KEY)
                apkUrlState.k(null, url ?: "")
                val cachedApiKey = store.c(PODCAST_INDEX_KEY_KEY)
                podcastIndexKeyState.k(null, cachedApiKey ?: "")
                val cachedApiSecret = store.c(PODCAST_INDEX_SECRET_KEY)
                podcastIndexSecretState.k(null, cachedApiSecret ?: "")
                val loadedAt = store.c(CONFIG_LOADED_KEY)
                if (!loadedAt.isNullOrEmpty()) {
                    Objects.toString(versionState)
                }
            }.c(LAST_FETCHED_MS_KEY) ?: 0L
        } catch (_: Exception) { 0L }
    }

    /**
     * Returns false when the fetched map is empty or when the fetch or applyConfigMap throws. A
     * malformed Base64 credential throws before any flow is set, so it rejects the whole config.
     */
    private suspend fun fetchConfig(): Boolean {
        return try {
            val remoteConfig = apiClient.s(REMOTE_CONFIG_URL)

            if (remoteConfig.isEmpty()) return false

            applyConfigMap(remoteConfig)
            true
        } catch (_: Exception) { false }
    }

    private suspend fun applyConfigMap(config: Map<String, String>) {
        // A missing VER gives version 0, a missing APK falls back to DEFAULT_APK_URL, and a
        // missing or empty PIK or PIS gives "".
        val remoteVersion = config["VER"]?.D() ?: 0

        val remoteApkUrl = config["APK"] ?: DEFAULT_APK_URL

        // Decode api_key
        val remoteApiKey = (config["PIK"] ?: "").let { encoded ->
            if (encoded.isNotEmpty()) {
                val rawBytes = Base64.getDecoder().decode(encoded)
                val key = "PI".toByteArray(StandardCharsets.UTF_8)
                for (i in rawBytes.indices) {
                    val num = rawBytes[i].toInt()
                    // Swaps the byte's two nibbles, then XORs it with key byte i % 2. Example:
                    // 0x12 gives 0x120 or 0x1 = 0x121, which toByte cuts to 0x21. The and 0xFF
                    // keeps a negative byte's sign bits out of the low nibble.
                    val rotated = (num shl 4) or ((num and 0xFF) ushr 4)
                    val xored = rotated.toByte().toInt() xor key[i % key.size].toInt()
                    rawBytes[i] = xored.toByte()
                }
                String(rawBytes, StandardCharsets.UTF_8)
            } else {
                ""
            }
        }

        // Decode api_secret
        val remoteApiSecret = (config["PIS"] ?: "").let { encoded ->
            if (encoded.isNotEmpty()) {
                val secretRotated = Base64.getDecoder().decode(encoded)
                val key = "PI".toByteArray(StandardCharsets.UTF_8)
                for (i in secretRotated.indices) {
                    val num = secretRotated[i].toInt()
                    // Same nibble swap and two-byte XOR as for the key above.
                    val rotated = (num shl 4) or ((num and 0xFF) ushr 4)
                    val xored = rotated.toByte().toInt() xor key[i % key.size].toInt()
                    secretRotated[i] = xored.toByte()
                }
                String(secretRotated, StandardCharsets.UTF_8)
            } else {
                ""
            }
        }

        // Set only after both credentials decode and before the store write, so observers see the
        // new values even if that write then fails.
        versionState.k(null, remoteVersion)
        apkUrlState.k(null, remoteApkUrl)
        podcastIndexKeyState.k(null, remoteApiKey)
        podcastIndexSecretState.k(null, remoteApiSecret)

        dataStore.u { prefs ->
            prefs[LATEST_VERSION_KEY] = remoteVersion
            prefs[APK_URL_KEY] = remoteApkUrl
            prefs[PODCAST_INDEX_KEY_KEY] = remoteApiKey
            prefs[PODCAST_INDEX_SECRET_KEY] = remoteApiSecret
            // refreshIfStale measures the one-hour limit from this time, taken at the moment of
            // the write.
            prefs[LAST_FETCHED_MS_KEY] = System.currentTimeMillis()
        }
    }

    companion object {
        private const val REMOTE_CONFIG_URL = "droid-config.example"
        private const val DEFAULT_APK_URL = "apk.example"

        // Cached config older than one hour is fetched again
        private const val CACHE_TTL_MS = 3_600_000L

        private val LATEST_VERSION_KEY = preferencesKey<Int>("latest_version")
        private val APK_URL_KEY = preferencesKey<String>("apk_url")
        private val PODCAST_INDEX_KEY_KEY = preferencesKey<String>("podcast_index_key")
        private val PODCAST_INDEX_SECRET_KEY = preferencesKey<String>("podcast_index_secret")
        private val CONFIG_LOADED_KEY = preferencesKey<String>("config_loaded")
        private val LAST_FETCHED_MS_KEY = preferencesKey<Long>("last_fetched_ms")
    }

}
