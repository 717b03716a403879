package unnamed

import android.app.Application
import android.app.LocaleManager
import android.os.Build
import android.os.LocaleList
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The settings screen's state: each setting of the store as a StateFlow, and the row callbacks
 * that write a choice back to the store.
 */
class SettingsViewModel(application: Application) : SettingsViewModelBase(application), SettingsCallbacks {

    private val store = localeSource

    val languageTag: StateFlow<String> = store.languageTag.asState(Locale.getDefault().toLanguageTag())

    val textSize: StateFlow<String> = store.textSize.asState("medium")

    val theme: StateFlow<String> = store.theme.asState("dark")

    val apiService: StateFlow<String> = store.apiService.asState("itunes")

    /** Read by the episode page: "episode" shows the episode's own artwork first. */
    @JvmField
    val artworkSource: StateFlow<String> = store.artworkSource.asState("episode")

    val storageLocation: StateFlow<String> = store.autoDownloadStorageLocationFlow.asState("internal")

    /** The usage-analytics switch, written by PrefToggleCoroutine kind 0. */
    val analyticsEnabled: StateFlow<Boolean> = store.analyticsEnabled.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /** Auto-download on or off, written by PrefToggleCoroutine kind 2. */
    val autoDownloadEnabled: StateFlow<Boolean> = store.autoDownloadFlow.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Played downloads deleted or kept, written by PrefToggleCoroutine kind 1. */
    val autoDeleteEnabled: StateFlow<Boolean> = store.autoDeleteDownloads.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private fun Flow<String>.asState(initial: String): StateFlow<String> =
        stateIn(viewModelScope, SharingStarted.Eagerly, initial)

    private fun write(key: Preferences.Key<String>, value: String) {
        viewModelScope.launch { store.set(key, value) }
    }

    /**
     * The language is also cached where MainActivity.attachBaseContext reads it at the next start,
     * and from API 33 set as the app's per-app locale.
     */
    override fun setLanguage(tag: String) {
        val app = getApplication<Application>()
        app.getSharedPreferences("app_prefs", 0).edit().putString("cached_language", tag).apply()
        if (Build.VERSION.SDK_INT >= 33) {
            app.getSystemService(LocaleManager::class.java)?.applicationLocales = LocaleList.forLanguageTags(tag)
        }
        write(PreferenceKeys.LANGUAGE, tag)
    }

    override fun setTextSize(size: String) = write(PreferenceKeys.TEXT_SIZE, size)

    override fun setTheme(theme: String) = write(PreferenceKeys.THEME, theme)

    override fun setApiService(service: String) = write(PreferenceKeys.API_SERVICE, service)

    override fun setArtworkSource(source: String) = write(PreferenceKeys.ARTWORK_SOURCE, source)

    override fun setStorageLocation(location: String) = write(PreferenceKeys.AUTO_DOWNLOAD_STORAGE_LOCATION, location)
}
