package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/*
 * What ViewModelCoroutineScopes (lifecycle's viewModelScope) compiles against: the real
 * coroutine and ViewModel calls.
 */

/** A lock object. */
class ScopeLock(private val kind: Int)

/** A ViewModel's closeables, as ViewModel itself keeps them. */
interface ViewModelHolder {
    fun <T : AutoCloseable> getCloseable(key: String): T?

    fun addCloseable(key: String, closeable: AutoCloseable)
}

/** A view model's coroutine scope, cancelled when the view model is cleared. */
class ViewModelScope(override val coroutineContext: CoroutineContext) : LaunchScope, AutoCloseable {
    override fun close() = coroutineContext.cancel()
}

object DispatcherRegistry {
    @JvmField
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
}

/** The main dispatcher, whose immediate form the scope runs on. */
class MainDispatcherRef {
    @JvmField
    val immediate: CoroutineContext = Dispatchers.Main.immediate
}

object MainDispatcherHolder {
    @JvmField
    val dispatcher = MainDispatcherRef()
}

object SerialKind {
    @JvmStatic
    fun newSupervisorJob(): Job = SupervisorJob()
}
