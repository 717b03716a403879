package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** Preferences being edited, written key by key. */
class StateMapBase(private val preferences: MutablePreferences) {
    /** Child transitions and animations that CallbackLambda cases 25 and 27 add; not used by the preferences. */
    @JvmField
    val children = mutableListOf<Any?>()

    @JvmField
    val animations = mutableListOf<Any?>()

    @Suppress("UNCHECKED_CAST")
    fun set(key: Preferences.Key<*>, value: Any?) {
        if (value == null) preferences.remove(key) else preferences[key as Preferences.Key<Any>] = value
    }
}
