package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.detectTapGestures
import kotlinx.coroutines.flow.Flow

// Compose runtime, animation, scroll and gesture parts as compiled-form Kotlin names them, with
// the members SwitchedSuspendLambda's bodies call; each hands on to the real Compose.

/** A mutable Compose state read and written through getValue/setValue. */
interface MutableStateHolder {
    fun getValue(): Any?

    fun setValue(value: Any?)

    companion object {
        @JvmStatic
        fun of(state: MutableState<Any?>): MutableStateHolder = object : MutableStateHolder {
            override fun getValue(): Any? = state.value

            override fun setValue(value: Any?) {
                state.value = value
            }
        }
    }
}

interface MutableIntHolder {
    fun setIntValue(value: Int)
}

/** A float that a frame loop reads and writes. */
class FloatBox {
    @JvmField
    var value: Float = 0f
}

/** An animated value (Compose's Animatable) with its target as a state. */
class AnimatableValue(val animatable: Animatable<Any?, *>) {
    val targetState: MutableStateHolder = object : MutableStateHolder {
        override fun getValue(): Any? = animatable.targetValue

        override fun setValue(value: Any?) {}
    }

    fun currentValue(): Any? = animatable.value

    companion object {
        @JvmStatic
        fun animateToDefault(
            value: AnimatableValue, target: Any?, spec: AnimationSpec<Any?>?, initialVelocity: Any?,
            continuation: Continuation, mask: Int
        ): Any? = callSuspend(continuation) {
            if (spec != null) value.animatable.animateTo(target, spec) else value.animatable.animateTo(target)
        }
    }
}

object AnimationSpecs {
    @JvmField
    val marker = Any()

    /** Compose's repeatable (real), restarting, first run shifted by initialOffset milliseconds. */
    fun repeatable(iterations: Int, spec: androidx.compose.animation.core.DurationBasedAnimationSpec<Float>, initialOffset: Int) =
        androidx.compose.animation.core.repeatable(
            iterations, spec, androidx.compose.animation.core.RepeatMode.Restart,
            androidx.compose.animation.core.StartOffset(initialOffset)
        )
}

typealias AnimationSpec = androidx.compose.animation.core.AnimationSpec<Any?>

object AnimationBuilders {
    @JvmStatic
    fun tween(durationMillis: Int, mask: Int, easing: Any?): androidx.compose.animation.core.AnimationSpec<Float> =
        tween(durationMillis)
}

object FloatAnimations {
    /** Animates from initial to target, reporting each value (and velocity) to callback. */
    @JvmStatic
    fun animate(
        initial: Float, target: Float, spec: androidx.compose.animation.core.AnimationSpec<Float>,
        callback: (Any?, Any?) -> Any?, continuation: Continuation, mask: Int
    ): Any? = callSuspend(continuation) {
        animate(initial, target, 0f, spec) { value, velocity -> callback(value, velocity) }
    }
}

/** Compose's scroll-capture hand-off: the area captured for a requested area. */
class ScrollCaptureDelegate(private val onCapture: suspend (ScrollCaptureSession?, PixelRect) -> PixelRect) {
    companion object {
        @JvmStatic
        fun capture(delegate: ScrollCaptureDelegate?, session: ScrollCaptureSession?, bounds: PixelRect, continuation: Continuation): Any? =
            callSuspend(continuation) { delegate!!.onCapture(session, bounds) }
    }
}

data class PixelRect(val left: Int, val top: Int, val right: Int, val bottom: Int)

object RectConverters {
    @JvmStatic
    fun toAndroidRect(rect: PixelRect?): Rect = if (rect == null) Rect() else Rect(rect.left, rect.top, rect.right, rect.bottom)
}

/** A list's scroll position (Compose's LazyListState). */
open class ListScrollState(val lazyListState: LazyListState) {
    companion object {
        @JvmStatic
        fun scrollToItem(state: ListScrollState?, index: Int, continuation: Continuation): Any? =
            callSuspend(continuation) { state!!.lazyListState.scrollToItem(index) }
    }
}

/** A focusable item (Compose's FocusRequester). */
class FocusTarget(val requester: FocusRequester) {
    companion object {
        @JvmStatic
        fun requestFocus(target: FocusTarget?) {
            target?.requester?.requestFocus()
        }
    }
}

object SnapshotFlows {
    @JvmStatic
    fun snapshotFlow(block: () -> Any?): Flow<Any?> = snapshotFlow { block() }

    /** The same flow under PodcastCoroutine kind 2's name. */
    @JvmStatic
    fun observe(block: () -> Any?): Flow<Any?> = snapshotFlow { block() }
}

/** Kind 16: whether the scope still runs, read inside a snapshot flow. */
class ValueProvider(private val kind: Int, private val scope: TaskScope?) : () -> Any? {
    override fun invoke(): Any? = ScopeUtils.isActive(scope)
}

/** Holds once the read value is true. */
class IdleCheck(private val arity: Int, completion: Continuation?) : (Any?, Any?) -> Any? {
    override fun invoke(value: Any?, continuation: Any?): Any? = value == true
}

/** A per-frame step: the frame time goes to the state while ticks run; the progress is its share. */
class TickState {
    @JvmField
    var ticks: Long = 0
}

class FrameCallback(
    private val state: MutableStateHolder?,
    private val tick: TickState?,
    private val progress: FloatBox,
    private val scope: TaskScope?,
    private val kind: Int
) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? {
        tick?.let { it.ticks++ }
        state?.setValue(frameTimeNanos)
        return Unit
    }
}

object FrameClock {
    /** The context key of a frame clock: Compose's. */
    @JvmField
    val Key: kotlin.coroutines.CoroutineContext.Key<*> = androidx.compose.runtime.MonotonicFrameClock.Key

    /** Waits for the next frame and runs callback with its time in nanoseconds. */
    @JvmStatic
    fun awaitFrame(callback: (Long) -> Any?, continuation: Continuation): Any? =
        callSuspend(continuation) { withFrameNanos { callback(it) } }
}

/** Switches between targets with an animated progress, one switch at a time. */
class AnimatedSwitcher(
    val currentTarget: MutableStateHolder,
    val progress: FloatState,
    val transition: Any?,
    val mutatorMutex: MutatorMutex
)

class FloatState(private var value: Float) {
    fun floatValue(): Float = value

    fun setFloatValue(value: Float) {
        this.value = value
    }
}

typealias SwitchTarget = Any

class TransitionState(val durationNanos: MutableStateHolder)

/** Kind 0: makes target the switcher's current one. */
class SwitchBlock(
    private val transition: Any?,
    private val switcher: AnimatedSwitcher,
    private val target: SwitchTarget?,
    completion: Continuation?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(continuation: Any?): Any? {
        switcher.currentTarget.setValue(target)
        switcher.progress.setFloatValue(0f)
        return Unit
    }
}

/** Kind 4: each animated value becomes the switcher's progress. */
class ProgressCallback(
    private val scope: TaskScope?,
    private val switcher: AnimatedSwitcher,
    private val target: SwitchTarget?,
    private val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(value: Any?, velocity: Any?): Any? {
        switcher.progress.setFloatValue(value as Float)
        return Unit
    }
}

object MutexHelper {
    @JvmStatic
    fun mutate(mutex: MutatorMutex, block: (Any?) -> Any?, continuation: Continuation): Any? =
        callSuspend(continuation) { mutex.mutate { block(null) } }
}

/** The pointer-input scope gestures are read in. */
class GestureScope(val pointerScope: PointerInputScope)

/** What a detected gesture is handed to. */
fun interface GestureCallback {
    fun onGesture(change: Any?): Any?
}

class GestureTracker(val scope: GestureScope?)

class GestureBlock(
    val scope: TaskScope?,
    val callback: GestureCallback?,
    val delegate: Delegate?,
    val tracker: GestureTracker,
    completion: Continuation?
)

object GestureDetection {
    /** Hands each tap position to the block's callback, and its delegate, until cancelled. */
    @JvmStatic
    fun awaitGestures(scope: GestureScope?, block: GestureBlock, continuation: Continuation): Any? =
        callSuspend(continuation) {
            with(scope!!.pointerScope) {
                detectTapGestures(onTap = { offset ->
                block.callback?.onGesture(offset)
                block.delegate?.call(offset)
            })
            }
        }
}
