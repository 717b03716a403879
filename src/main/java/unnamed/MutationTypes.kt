package unnamed

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

// Compose's mutator mutexes (one mutation at a time, a newer one of equal or higher priority
// interrupting the running one) as SponsorSyncJob variants 3 and 4 call them.

typealias MutationPriority = MutatePriority

typealias LockPriority = MutatePriority

/** A suspending lock (a coroutine Mutex) taken and released with explicit continuations. */
class MutexLock(private val mutex: Mutex = Mutex()) {
    fun lock(continuation: Continuation): Any? = callSuspend(continuation) { mutex.lock(null) }

    fun unlock(owner: Any?) = mutex.unlock(owner)
}

/** A running mutation: its priority and the job it runs in. */
class MutationEntry(@JvmField val priority: MutatePriority, @JvmField val job: Job)

/** A mutation that replaces the running one whatever its priority. */
class PriorityMutation(@JvmField val job: Job)

class MutationInterruptedException(message: String) : CancellationException(message)

/** The mutex of variant 3: the current mutation and the lock its action runs under. */
open class StateMutex {
    @JvmField
    val current = AtomicReference<MutationEntry?>(null)

    @JvmField
    val gate = MutexLock()

    companion object {
        /**
         * Makes entry the current mutation, interrupting the one it replaces; fails when the
         * running one has the higher priority.
         */
        @JvmStatic
        fun claim(mutex: StateMutex, entry: MutationEntry) {
            while (true) {
                val previous = mutex.current.get()
                if (previous != null && entry.priority < previous.priority) {
                    throw CancellationException("Current mutation had a higher priority")
                }
                if (mutex.current.compareAndSet(previous, entry)) {
                    previous?.job?.cancel(MutationInterruptedException("Mutation interrupted"))
                    return
                }
            }
        }
    }
}

/** The mutex of variant 4: the current mutation and the lock its action runs under. */
class PriorityMutex {
    @JvmField
    val current = AtomicReference<PriorityMutation?>(null)

    @JvmField
    val gate = MutexLock()
}
