/*
 * Converts a kotlin.time Duration to milliseconds, dropping any sub-millisecond remainder.
 */
package unnamed

import kotlin.time.Duration

object DurationUtil {
    @JvmStatic
    fun toMillis(duration: Duration): Long = duration.inWholeMilliseconds
}
