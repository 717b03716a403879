package unnamed

import android.os.FileObserver
import java.io.File

/** Watches one directory for its listeners (real FileObserver); one per directory. */
class DirectoryObserver(path: String) : FileObserver(File(path)) {
    @JvmField
    val listeners = ArrayList<(Any?) -> Unit>()

    override fun onEvent(event: Int, path: String?) {
        synchronized(lock) { listeners.toList() }.forEach { it(path) }
    }

    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        val observers = HashMap<String, DirectoryObserver>()
    }
}

/** A listener's place on a directory's observer, taken off when its producer closes. */
class ObserverRegistration(private val path: String, private val listener: (Any?) -> Unit, private val kind: Int) {
    fun close() {
        synchronized(DirectoryObserver.lock) {
            val observer = DirectoryObserver.observers[path] ?: return
            observer.listeners.remove(listener)
            if (observer.listeners.isEmpty()) {
                observer.stopWatching()
                DirectoryObserver.observers.remove(path)
            }
        }
    }
}

/** awaitClose's block: closes the registration. */
class RegistrationCloser(private val kind: Int, private val registration: ObserverRegistration) : () -> Unit {
    override fun invoke() = registration.close()
}
