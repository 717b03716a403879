package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode

/*
 * The modifier nodes of the Compose modifier elements under invented names (library fragments):
 * real Compose nodes, with the state their elements set.
 */

typealias ModifierNodeElement<N> = androidx.compose.ui.node.ModifierNodeElement<N>

/** The node of an element that holds no state. */
class IdentityNode : Modifier.Node()

/** The node of an element that holds no state. */
class DefaultNode : Modifier.Node()

/** What a DelegatingNode has drawn with its delegate. */
class DelegatingNodeState {
    @JvmField
    var result: Any? = null
}

/** A node that hands its work to a mapper; refreshing runs the current one again. */
class DelegatingNode(private val state: DelegatingNodeState, var delegate: Mapper) : Modifier.Node() {
    fun refresh() {
        state.result = delegate.apply(state)
    }
}

/** A pointer-input node keyed by key and subKey: Compose's suspending pointer input. */
class PointerInputHandlerNode(var key: Any?, var subKey: Any?, handler: PointerInputEventHandler) :
    androidx.compose.ui.node.DelegatingNode() {
    private val input = delegate(SuspendingPointerInputModifierNode(handler))

    var handler: PointerInputEventHandler
        get() = input.pointerInputEventHandler
        set(value) {
            input.pointerInputEventHandler = value
        }

    fun resetPointerInputHandler() = input.resetPointerInputHandler()
}

/** The layout axes a modifier acts on. */
enum class LayoutAxes { Vertical, Horizontal, Both }

/** A node that runs its action with its provider. */
class ScopedNode : Modifier.Node() {
    var provider: LayoutAxes? = null
    var action: ((Any?, Any?) -> Any?)? = null
}

/** A node that is created by a LazyStateElement and refreshed once its element's signal exists. */
internal class LazyNode(@JvmField val element: LazyStateElement) : Modifier.Node() {
    val initialized: Boolean
        get() = isAttached

    fun refresh() {
        element.owner = this
    }
}
