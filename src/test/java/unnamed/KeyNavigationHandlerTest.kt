/*
 * Drives KeyNavigationHandler with wrapped key events over ten items, four to a row, and checks
 * three things: which presses it reports as handled, where the shared focus lands, and which
 * indexes it asks the scroll controller to reach. The focus state and the recording scroll
 * controller are fields, so a test can set the focus before building a handler and read the
 * scrolled indexes afterwards.
 */
package unnamed

import android.view.KeyEvent
import androidx.compose.runtime.mutableIntStateOf
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D-pad moves through a grid of 10 items, 4 a row (KeyNavigationHandler). */
@RunWith(RobolectricTestRunner::class)
class KeyNavigationHandlerTest {
    private val focus = IntState(mutableIntStateOf(0))
    /**
     * Every index passed to scrollToItem, in call order; the tests compare the whole list, so an
     * unexpected extra scroll fails them.
     */
    private val scrolledTo = mutableListOf<Int>()
    private val grid = object : ItemScrollController {
        override suspend fun scrollToItem(index: Int) { scrolledTo += index }
        override fun isInProgress() = false
        override fun canAdvance() = true
        override fun canRetreat() = true
        override fun perform(mode: InputMode, block: kotlin.jvm.functions.Function2<*, *, *>, continuation: BaseTransform): Any? = null
        override fun dispatchDelta(delta: Float) = 0f
    }
    private val scope = object : CoroutineScope {
        // Unconfined starts any coroutine the handler launches right away on the test thread, and
        // the fake scrollToItem never suspends, so the index is recorded by the time map returns.
        override val coroutineContext: CoroutineContext = Dispatchers.Unconfined
    }

    /**
     * Builds a plain KeyEvent, a key-down unless told otherwise, and returns map's answer: true
     * when the handler consumed the key.
     */
    private fun press(handler: KeyNavigationHandler, code: Int, action: Int = KeyEvent.ACTION_DOWN) =
        handler.map(KeyEventWrapper(KeyEvent(action, code)))

    /**
     * Items 0 to 9 in rows of 4 give rows 0-3, 4-7 and 8-9, so index 8 starts the last row and 9
     * ends it.
     */
    private fun handler(wrap: Boolean) = KeyNavigationHandler(List(10) { it }, wrap, 4, scope, focus, grid)

    @Test
    fun downMovesByARowAndStopsAtTheLastItem() {
        val handler = handler(wrap = false)
        focus.setInt(8)
        // Down from 8 would be 12, past the end; the focus is expected to land on 9, the last
        // item, instead.
        assertEquals(true, press(handler, KeyEvent.KEYCODE_DPAD_DOWN))
        assertEquals(9, focus.getInt())
        // At the last item a move is blocked: the key is left unhandled and nothing scrolls.
        assertEquals(false, press(handler, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertEquals(false, press(handler, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.ACTION_UP))
        assertEquals(listOf(9), scrolledTo)
    }

    @Test
    fun upInTheFirstRowIsLeftToOthersWhenWrapping() {
        focus.setInt(2)
        // Index 2 lies in the first row: with wrap on, up is not consumed, while a handler without
        // wrap moves left from 2 to 1 and scrolls there.
        assertEquals(false, press(handler(wrap = true), KeyEvent.KEYCODE_DPAD_UP))
        assertEquals(true, press(handler(wrap = false), KeyEvent.KEYCODE_DPAD_LEFT))
        assertEquals(1, focus.getInt())
        // Only the left press scrolled; the unhandled up added nothing.
        assertEquals(listOf(1), scrolledTo)
    }
}
