/*
 * Checks whether a named SharedPreferences file holds any of the given keys, but only once
 * condition allows it.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class PreferenceKeyChecker(
    private val context: Context,
    private val prefsName: String,
    keys: Set<String>,
    private val condition: SubscribeCoroutine,
    private val sink: PreferenceSink,
) {
    /**
     * The preferences are opened on first use, only after condition has passed.
     */
    private val prefs: SharedPreferences by lazy(PreferencesFactory(context, prefsName, 6))

    // null stands for "every key"
    private val keys: Set<String>? = if (keys === PreferenceKeySets.ALL_KEYS) null else keys.toMutableSet()

    /**
     * If the set is empty this returns false, and under "every key" it returns true whenever the
     * file has any entry.
     */
    suspend fun anyKeyPresent(r: Any?): Boolean {
        val m = condition(r)
        if (!(m as Boolean)) return false
        val localKeys = keys
            ?: return prefs.all.isNotEmpty()
        return localKeys.any { prefs.contains(it) }
    }
}
