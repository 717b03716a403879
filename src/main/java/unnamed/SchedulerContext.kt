package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

object SchedulerContext {
    /** A job whose children fail on their own, without cancelling each other. */
    @JvmStatic
    fun create(): CompletableJob = SupervisorJob()
}
