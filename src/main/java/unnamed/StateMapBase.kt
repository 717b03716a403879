package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** Preferences being edited, written key by key. */
class StateMapBase(private val preferences: MutablePreferences) {
    @Suppress("UNCHECKED_CAST")
    fun set(key: Preferences.Key<*>, value: Any?) {
        if (value == null) preferences.remove(key) else preferences[key as Preferences.Key<Any>] = value
    }
}
