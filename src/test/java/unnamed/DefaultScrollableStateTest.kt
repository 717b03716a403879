/*
 * Runs one scroll through DefaultScrollableState with a mapper that records each delta and halves
 * it, then checks the consumed total and that the in-progress flag is set only while the scroll
 * block runs.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultScrollableStateTest {

    @Test
    fun aScrollRunsItsDeltasThroughTheMappingAndIsInProgressOnlyWhileItRuns() = runBlocking {
        val seen = mutableListOf<Float>()
        val holder = DefaultScrollableState(object : Mapper {
            override fun map(value: Any?): Any? = (value as Float).also { seen += it } / 2
        })
        var consumed = 0f
        var inProgress = false
        // Scrolls by 30 and then by NaN: only the 30 reaches the mapper, and the two results sum
        // to 15, so the NaN scroll consumes zero.
        val block: suspend (Any?) -> Unit = { scope ->
            inProgress = holder.isInProgress()
            consumed = (scope as ScrollScope).scrollBy(30f) + scope.scrollBy(Float.NaN)
        }
        // Suspends until perform resumes the continuation, so the assertions below run after the
        // scroll has ended.
        suspendCoroutineUninterceptedOrReturn<Any?> { done ->
            holder.perform(InputMode.UserInput, block as (Any?, Any?) -> Any?, NonNullTransform(ContinuationAdapter.of(done), null))
        }
        assertTrue(inProgress)
        assertFalse(holder.isInProgress())
        assertEquals(listOf(30f), seen)
        assertEquals(15f, consumed)
    }
}
