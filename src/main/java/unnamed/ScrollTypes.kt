package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.MutatePriority as RealMutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** A scroll's priority: InputMode, whose constants are Compose's MutatePriority's. */
typealias MutatePriority = InputMode

/** Compose's tween (real): duration, delay, easing. */
typealias TweenSpec<T> = androidx.compose.animation.core.TweenSpec<T>

/** The bring-into-view node of kind 3: its responder. */
class ScrollIntoViewNode(@JvmField val responder: ScrollResponder)

/** What kind 3 asks of the responder: visibility, the queue of requests, the animation. */
abstract class ScrollResponder {
    @JvmField
    val requestQueue = ScrollRequestQueue()
    var isAnimating = false

    abstract fun isFullyVisible(bounds: Rect): Boolean

    abstract fun launchAnimation(delay: Long)
}

/** The responder's queued bring-into-view requests, outermost first. */
class ScrollRequestQueue {
    @JvmField
    val requests = RequestList()
}

/** The queued requests: content holds them from index 0 to size - 1. */
class RequestList {
    var content: Array<Any?> = arrayOfNulls(16)
        private set
    var size = 0
        private set

    fun add(index: Int, element: Any?) {
        if (size == content.size) content = content.copyOf(size * 2)
        System.arraycopy(content, index, content, index + 1, size - index)
        content[index] = element
        size++
    }

    fun remove(element: Any?): Boolean {
        val index = content.indexOf(element)
        if (index < 0 || index >= size) return false
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return true
    }
}

/** The layout to bring into view. */
interface TargetLayout

/** The rectangle within the layout, null while unknown. */
fun interface RectSupplier {
    fun rect(): Rect?
}

/** The target's bounds in the node's coordinates, null while unknown. */
class BoundsProvider(private val node: ScrollIntoViewNode, private val layout: TargetLayout, private val supplier: RectSupplier) {
    fun currentBounds(): Rect? = supplier.rect()
}

/** A queued request: its bounds and the caller waiting on it. */
class ScrollRequest(@JvmField val bounds: BoundsProvider, @JvmField val continuation: CancellableContinuation<Unit>)

/** Kind 8's body: runs the scroll block under the mutex at the priority. */
class MutateLambda(
    private val priority: MutatePriority,
    private val mutex: MutatorMutex,
    private val block: suspend (Any?) -> Any?,
    private val scrollScope: Any?,
    completion: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = mutex.mutateWith(scrollScope, RealMutatePriority.valueOf(priority.name)) { block(this) }
}

/** A marquee text node (kind 15): its animator, delay and speed. */
class ScrollingTextNode(@JvmField val animator: Animatable<Float, AnimationVector1D>, @JvmField val delayMillis: Int, val speed: Dp) :
    androidx.compose.ui.Modifier.Node()

/** The easing kind 15 animates with. */
object Easings {
    @JvmField
    val defaultEasing = FastOutSlowInEasing
}

/** Animates a float animator to a target (real Animatable.animateTo). */
object FloatAnimator {
    suspend fun animateTo(animator: Animatable<Float, AnimationVector1D>, target: Float, spec: androidx.compose.animation.core.AnimationSpec<Float>) {
        animator.animateTo(target, spec)
    }
}

/** A pager (real PagerState) that kind 28 scrolls. */
class PagerController(@JvmField val state: PagerState) {
    companion object {
        suspend fun scrollToPage(pager: PagerController, page: Int) = pager.state.scrollToPage(page)
    }
}

/** A draggable node as kind 11 settles it. */
class DraggableNode(
    @JvmField val onDragStopped: DragStopHandler,
    @JvmField val reverseDirection: Boolean,
    @JvmField val orientation: Orientation,
)

/** Called with the velocity along the drag's axis when a drag stops. */
fun interface DragStopHandler {
    suspend fun handle(scope: CoroutineScope, velocity: Float)
}

/** The drags kind 10 forwards. */
fun interface DragEventSource {
    suspend fun drag(block: Any?)
}

/** A velocity packed as two floats in a long (x high, y low). */
class DragVelocity(@JvmField val packedValue: Long)

/** Two floats packed in a long, x in the high bits. */
object PackedOffsets {
    fun x(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    fun y(packed: Long): Float = Float.fromBits(packed.toInt())

    fun scale(factor: Float, packed: Long): Long =
        ((x(packed) * factor).toRawBits().toLong() shl 32) or ((y(packed) * factor).toRawBits().toLong() and 0xFFFFFFFFL)
}

/** The seekable transition kind 20 seeks back through (real SeekableTransitionState). */
class BackTransition(@JvmField val state: androidx.compose.animation.core.SeekableTransitionState<Any?>) {
    suspend fun seek(fraction: Float, target: Any?) = state.seekTo(fraction, target)
}

/** A back stack entry of the navigation library (real). */
typealias BackStackEntry = androidx.navigation.NavBackStackEntry

