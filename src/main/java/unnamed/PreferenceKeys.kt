package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Keys of the settings store that ContextLocaleSource reads.
 */
object PreferenceKeys {
    @JvmField
    val LANGUAGE = stringPreferencesKey("language")

    @JvmField
    val AUTO_DOWNLOAD = booleanPreferencesKey("auto_download_enabled")

    @JvmField
    val AUTO_DOWNLOAD_NUMBER = intPreferencesKey("auto_download_number")

    @JvmField
    val AUTO_DOWNLOAD_STORAGE_LOCATION = stringPreferencesKey("auto_download_storage_location")

    /** Version code of the update being installed; cleared once the next launch has handled it. */
    @JvmField
    val STORED_INDEX = intPreferencesKey("installing_version")

    @JvmField
    val UPDATE_EXPIRY_DAYS = intPreferencesKey("update_expiry_days")

    @JvmField
    val TEXT_SIZE = stringPreferencesKey("text_size")

    @JvmField
    val THEME = stringPreferencesKey("theme")

    @JvmField
    val API_SERVICE = stringPreferencesKey("api_service")

    @JvmField
    val ARTWORK_SOURCE = stringPreferencesKey("episode_page_artwork")

    /** Usage analytics on or off (the settings switch, PrefToggleCoroutine kind 0). */
    @JvmField
    val ANALYTICS = booleanPreferencesKey("analytics_enabled")

    /** Played downloads deleted (PrefToggleCoroutine kind 1). */
    @JvmField
    val AUTO_DELETE = booleanPreferencesKey("auto_delete_enabled")
}
