package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The settings file. The delegate keeps one DataStore per process, whichever context asks first.
 */
val Context.settingsStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * The app's settings store: each setting is a flow over the stored preferences, with the value
 * used while nothing has been stored.
 */
class ContextLocaleSource(context: Context) {

    val dispatcher: DataStore<Preferences> = context.settingsStore

    /** The store under the name the settings toggles write it by. */
    val store: DataStore<Preferences> get() = dispatcher

    /** Usage analytics on or off; on until switched off. */
    val analyticsEnabled: Flow<Boolean> = dispatcher.data.map { prefs -> prefs[PreferenceKeys.ANALYTICS] ?: true }

    /** The chosen app language; the device's language until one is chosen. */
    val languageTag: Flow<String> = dispatcher.data.map { prefs ->
        prefs[PreferenceKeys.LANGUAGE] ?: Locale.getDefault().toLanguageTag()
    }

    /** The language the directory answers in (the OPML import's Podcast Index client). */
    val source: Flow<String> get() = languageTag

    val autoDownloadFlow: Flow<Boolean> = dispatcher.data.map { prefs ->
        prefs[PreferenceKeys.AUTO_DOWNLOAD] ?: false
    }

    /** Newest episodes fetched per subscription by the background download. */
    val autoDownloadNumberFlow: Flow<Int> = dispatcher.data.map { prefs ->
        prefs[PreferenceKeys.AUTO_DOWNLOAD_NUMBER] ?: 1
    }

    /** Downloads deleted once played to the end; off until switched on. */
    val autoDeleteDownloads: Flow<Boolean> = dispatcher.data.map { prefs -> prefs[PreferenceKeys.AUTO_DELETE] ?: false }

    /** "internal" (app storage) or "external" (SD card). */
    val autoDownloadStorageLocationFlow: Flow<String> = dispatcher.data.map { prefs ->
        prefs[PreferenceKeys.AUTO_DOWNLOAD_STORAGE_LOCATION] ?: "internal"
    }

    /** The version code of an update handed to the installer, or null when none is pending. */
    val installState: Flow<Int?> = dispatcher.data.map { prefs -> prefs[PreferenceKeys.STORED_INDEX] }

    /** Whether the remote config names a newer version than this build's (5, as ApkUpdater compares it). */
    val updateAvailable: Flow<Boolean> = context.configStore.data.map { prefs ->
        (prefs[intPreferencesKey("latest_version")] ?: 0) > 5
    }

    /** Days left before an update is due; with nothing stored no update is due. */
    val updateExpiryDays: Flow<Int> = dispatcher.data.map { prefs ->
        prefs[PreferenceKeys.UPDATE_EXPIRY_DAYS] ?: Int.MAX_VALUE
    }

    /** "small", "medium" or "large". */
    val textSize: Flow<String> = dispatcher.data.map { prefs -> prefs[PreferenceKeys.TEXT_SIZE] ?: "medium" }

    /** "dark" or "light". */
    val theme: Flow<String> = dispatcher.data.map { prefs -> prefs[PreferenceKeys.THEME] ?: "dark" }

    /** The podcast directory searched: "itunes" or "podcastindex". */
    val apiService: Flow<String> = dispatcher.data.map { prefs -> prefs[PreferenceKeys.API_SERVICE] ?: "itunes" }

    /** The episode page's artwork: "episode" (the episode's own image first) or "podcast". */
    val artworkSource: Flow<String> = dispatcher.data.map { prefs -> prefs[PreferenceKeys.ARTWORK_SOURCE] ?: "episode" }

    /** Stores one setting. */
    suspend fun <T> set(key: Preferences.Key<T>, value: T) {
        dispatcher.edit { prefs -> prefs[key] = value }
    }
}
