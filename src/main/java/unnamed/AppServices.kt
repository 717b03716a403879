package unnamed

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.first

/**
 * Stand-in: Firebase Crashlytics is not served to this build, so there is no crash recorder and
 * crashlytics stays null; callers skip recording.
 */
object CrashReporter {
    interface Recorder {
        fun recordException(e: Throwable)
    }

    @JvmField
    val crashlytics: Recorder? = null
}

object LanguageLoader {
    /** The app language chosen in settings, or "" when none was chosen. */
    suspend fun load(context: Context): String =
        context.settingsStore.data.first()[PreferenceKeys.LANGUAGE] ?: ""
}

/** Told when an app setting that the running activity depends on changed. */
fun interface AppConfigListener {
    fun onConfigChanged()
}

/** Recreates the activity so a changed setting (the app language) takes effect. */
class ConfigListener(private val activity: android.app.Activity) : AppConfigListener {
    override fun onConfigChanged() {
        activity.recreate()
    }
}

/** The listeners of app setting changes; the settings code calls dispatch after a change. */
object ListenerRegistry {
    private val listeners = CopyOnWriteArrayList<AppConfigListener>()

    @JvmStatic
    fun addListener(listener: AppConfigListener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: AppConfigListener) {
        listeners.remove(listener)
    }

    @JvmStatic
    fun dispatch() {
        listeners.forEach { it.onConfigChanged() }
    }
}
