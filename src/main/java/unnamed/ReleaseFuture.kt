package unnamed

import androidx.media3.common.util.Clock
import androidx.media3.common.util.ConditionVariable

/** Completed by the playback thread once it has taken the release request. */
class ReleaseFuture(clock: Clock) {
    private val condition = ConditionVariable(clock)

    fun complete() {
        condition.open()
    }

    /** True when completed within timeoutMs. */
    fun await(timeoutMs: Long): Boolean = condition.blockUninterruptible(timeoutMs)
}
