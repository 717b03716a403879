package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// The types ScrollIndicatorNode (a compiled-form modifier node of Compose: a marquee that scrolls
// its content sideways) is written against. No screen creates the node; where a member hands on to
// Compose it does, and the node-system internals that only a running node would reach throw.

/** A modifier node: attached to a layout node between onAttach and onDetach. */
abstract class ModifierNode : FocusedNode {
    @JvmField
    var isAttached: Boolean = false

    /** The node itself, as the node chain names it. */
    @JvmField
    val node: ModifierNode = this

    /** The kinds of node this is, one bit each. */
    @JvmField
    var flags: Int = 0

    /** The node's scope, cancelled at detach. */
    open fun getCoroutineScope(): CoroutineScope = throw UnsupportedOperationException("not in the build")

    open fun onAttach() {}

    open fun onDetach() {}

    open fun onReset() {}
}

/** A node that measures its one child (a layout modifier node). */
interface MeasuringNode {
    fun measure(measureScope: MeasureScopeImpl, measurable: MeasurableChild, constraints: Long): StateSource

    fun minIntrinsicWidth(intrinsicScope: IntrinsicScope, measurable: MeasurableChild, height: Int): Int

    fun maxIntrinsicWidth(intrinsicScope: IntrinsicScope, measurable: MeasurableChild, height: Int): Int

    fun minIntrinsicHeight(intrinsicScope: IntrinsicScope, measurable: MeasurableChild, width: Int): Int

    fun maxIntrinsicHeight(intrinsicScope: IntrinsicScope, measurable: MeasurableChild, width: Int): Int
}

/** A node that draws (a draw modifier node). */
interface DrawingNode {
    fun draw(scope: NodeDrawScope)
}

/** A node told of focus changes. */
interface FocusAwareNode {
    fun onFocusChanged(focusState: FocusStatus)
}

/** Compose's FocusState as the node reads it. */
interface FocusStatus {
    fun isFocused(): Boolean
}

/** An int state (Compose's MutableIntState). */
class IntStateHolder(value: Int) {
    private val state = mutableIntStateOf(value)

    fun getIntValue(): Int = state.intValue

    fun setIntValue(value: Int) {
        state.intValue = value
    }
}

/** A state of any value (Compose's MutableState). */
class ValueState(private val state: MutableState<Any?>) {
    fun getValue(): Any? = state.value

    fun setValue(value: Any?) {
        state.value = value
    }

    /** The value as an int. */
    fun intValue(): Int = (state.value as Number).toInt()
}

/** A state computed from the states its calculation reads (Compose's derivedStateOf). */
class ComputedState(private val state: State<Any?>) {
    fun getValue(): Any? = state.value
}

/** An animated float (Compose's Animatable). */
class FloatAnimation(initial: Float) {
    private val animatable = Animatable(initial)

    fun currentValue(): Any = animatable.value
}

/** The marquee's spacing between two copies of its content: a [ScrollbarStyle] (DispatchTask case 22). */
class GapSpec : ScrollbarStyle() {
    companion object {
        /** An element index outside a serializer's descriptor (real UnknownFieldException). */
        @JvmStatic
        fun failOnFieldIndex(index: Int) = DecodingErrors.unknownIndex(index)
    }
}

/** The marquee's mode. */
class ScrollMode

/** A draw scope as a modifier node's draw gets it. */
abstract class NodeDrawScope {
    @JvmField
    var canvasScope: CanvasScope? = null

    @JvmField
    var drawNode: DrawingNode? = null

    abstract fun getLayoutDirection(): LayoutDirection

    /** The packed size (width's float bits high, height's low). */
    abstract fun getSize(): Long

    abstract fun drawContent()
}

/** The draw context: its size, canvas and transform ([DelegateBox]). */
abstract class DrawContextState {
    @JvmField
    var transform: Any? = null

    abstract fun getSize(): Long

    abstract fun getCanvas(): DrawCanvas
}

/** A canvas as the draw code calls it. */
interface DrawCanvas {
    fun save()

    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int)
}

/** A transform that hands on to its target (the draw context). */
abstract class DelegateBox {
    @JvmField
    var target: Any? = null

    abstract fun translate(left: Float, top: Float)
}

/** A graphics layer (Compose's GraphicsLayer) the node records its child into. */
abstract class GraphicsLayerHandle {
    abstract fun record(scope: NodeDrawScope, direction: LayoutDirection, size: Long, block: LayerRecordLambda)

    /** Reads the layer, so a state calculation observes it. */
    abstract fun read()
}

/** Creates and releases graphics layers (Compose's GraphicsContext). */
interface GraphicsLayerFactory {
    fun createLayer(): GraphicsLayerHandle

    fun releaseLayer(layer: GraphicsLayerHandle)
}

/** The owner view of the layout nodes, with its graphics context. */
interface MotionView {
    fun getGraphicsContext(): GraphicsLayerFactory
}

/** The block a layer records: the draw scope's content, drawn by the node. */
class LayerRecordLambda(
    @JvmField val scope: NodeDrawScope,
    @JvmField val node: DrawingNode?,
    @JvmField val block: ContentLambda,
    @JvmField val kind: Int
)

/** Restores a draw context's canvas and size after a clip. */
object DrawStateRestorer {
    @JvmStatic
    fun restore(context: DrawContextState, size: Long): Unit = throw UnsupportedOperationException("not in the build")
}

/** A measurable child (Compose's Measurable). */
interface MeasurableChild {
    fun minWidthFor(height: Int): Int

    fun maxWidthFor(height: Int): Int

    fun minHeightFor(width: Int): Int

    fun maxHeightFor(width: Int): Int

    fun measureWith(constraints: Long): PlacedChild

    fun measure(constraints: Long): PlacedChild
}

/** A measured child (Compose's Placeable): its size. */
open class PlacedChild(@JvmField val width: Int, @JvmField val height: Int)

/** The scope intrinsic measurements run in. */
interface IntrinsicScope

/** The measure scope a layout modifier node measures in. */
interface MeasureScopeImpl {
    fun layout(width: Int, height: Int, alignmentLines: EmptyLineMap, placement: PlaceLambda): StateSource
}

/** No alignment lines. */
object EmptyLineMap

/** Places the measured child at the origin. */
class PlaceLambda(@JvmField val placeable: PlacedChild, @JvmField val kind: Int)

/** Constraints (packed longs) as the node copies them. */
object ConstraintCopies {
    @JvmStatic
    fun copy(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int, constraints: Long): Long =
        throw UnsupportedOperationException("not in the build")
}

object ConstraintMath {
    @JvmStatic
    fun constrainWidth(width: Int, constraints: Long): Int = throw UnsupportedOperationException("not in the build")
}

/** A job that can be cancelled. */
interface CancellableTask {
    fun cancel(cause: Any?)
}

/** A coroutine's Job. */
class CoroutineJob(private val job: Job) : CancellableTask {
    override fun cancel(cause: Any?) = job.cancel(cause as kotlinx.coroutines.CancellationException?)
}

/**
 * A compiled-form coroutine of several kinds, launched as a (scope, continuation) block: kind 5,
 * the marquee's animation loop (ScrollIndicatorNode hands it, its previous job and itself, to
 * launchJob); kind 21, KeyNavigationHandler's move: the grid's scroll state (first) brings the
 * newly focused index (second, an IntBox) into view; kind 6, MeasurementManagerFutures's
 * registerTrigger: its manager registers the trigger URI (second).
 */
class CoroutineTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val continuation: Any?,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = when (kind) {
        6 -> callSuspend(continuation as Continuation) {
            (first as MeasurementManagerFutures).delegate.registerTrigger(second as android.net.Uri)
        }
        21 -> callSuspend(continuation as Continuation) {
            (first as ItemScrollController).scrollToItem((second as IntBox).value)
            Unit
        }
        else -> throw UnsupportedOperationException("not in the build")
    }
}

/** A lazy grid's or list's scroll state: a ScrollController that also brings an item into view. */
interface ItemScrollController : ScrollController {
    /** Scrolls until the item at index shows (LazyGridState.animateScrollToItem). */
    suspend fun scrollToItem(index: Int)
}

object FloatComparison {
    @JvmStatic
    fun compare(first: Float, second: Float): Int = first.compareTo(second)
}

/** A when with no matching branch. */
object WhenBranches {
    @JvmStatic
    fun noMatch(): Nothing = throw NoWhenBranchMatchedException()
}

/** States created for ScrollIndicatorNode. */
object ScrollIndicatorStates {
    @JvmStatic
    fun mutableOf(value: Any?): ValueState = ValueState(mutableStateOf(value))

    @JvmStatic
    fun derivedOf(calculation: NoArgFunction): ComputedState = ComputedState(derivedStateOf { calculation() })

    @JvmStatic
    fun animationOf(initial: Float): FloatAnimation = FloatAnimation(initial)
}
