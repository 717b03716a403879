package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import java.io.File

/**
 * The settings screen's state as the clear-cache task (AppTaskCoroutine case 10) and the settings
 * toggles (PrefToggleCoroutine, CallbackLambda case 13) read it: the app's cache storage and the
 * settings store. SettingsViewModel is the one the screen holds.
 */
abstract class SettingsViewModelBase(application: Application) : AndroidViewModel(application), ViewModelHolder {
    @JvmField
    val storage: CacheStorage = CacheStorage(application.cacheDir)

    @JvmField
    val localeSource: ContextLocaleSource = ContextLocaleSource(application)
}

/** A folder of cached files. */
class CacheStorage(@JvmField val directory: File)
