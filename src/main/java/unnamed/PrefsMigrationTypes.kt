package unnamed

import android.content.SharedPreferences

// A SharedPreferences migration into a data store, as SponsorSyncJob variant 2 runs it.

/**
 * Moves keys (all of them when null) of prefs into the store's data: shouldRun (data,
 * continuation) decides, migrate (view, data, continuation) gives the new data.
 */
class PrefsMigration(
    @JvmField val prefs: kotlin.Lazy<SharedPreferences>,
    @JvmField val keys: Set<String>?,
    private val shouldRun: (Any?, Any?) -> Any?,
    @JvmField val migrate: (Any?, Any?, Any?) -> Any?,
) {
    /** Whether to migrate data: shouldRun agrees and prefs hold any of the keys. */
    fun shouldMigrate(data: Any?, continuation: Continuation): Any? = callSuspend(continuation) {
        val run = kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { shouldRun(data, it) } as Boolean
        run && (keys?.any { prefs.value.contains(it) } ?: prefs.value.all.isNotEmpty())
    }

    /** Removes the migrated keys (every key when none are named) from prefs. */
    fun cleanUp() {
        val editor = prefs.value.edit()
        if (keys == null) editor.clear() else keys.forEach { editor.remove(it) }
        editor.commit()
    }
}

/** The preferences a migration reads: prefs, limited to keys when they are named. */
class PrefsSnapshot(@JvmField val prefs: SharedPreferences, @JvmField val keys: Set<String>?)

/** A migration's clean-up step, run (continuation) once every migration has run. */
class MigrationCleanup(private val migration: PrefsMigration?, completion: Continuation?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(continuation: Any?): Any? {
        migration!!.cleanUp()
        return Unit
    }
}
