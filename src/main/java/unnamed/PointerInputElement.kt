/*
 * Modifier element that creates a PointerInputHandlerNode and, on each update, pushes the new key,
 * subKey and handler into the existing node.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.node.ModifierNodeElement

class PointerInputElement(
    val key: Any?,
    val subKey: Any? = null,
    val handler: PointerInputEventHandler
) : ModifierNodeElement<PointerInputHandlerNode>() {
    override fun create(): PointerInputHandlerNode =
        PointerInputHandlerNode(key, subKey, handler)

    override fun update(node: PointerInputHandlerNode) {
        val oldKey = node.key
        val oldSubKey = node.subKey
        val oldHandler = node.handler

        node.key = key
        node.subKey = subKey

        // The old values are read before they are overwritten so they can be compared. The node is
        // reset only when the handler's class, key or subKey changes, so a new handler instance of
        // the same class is swapped in without a reset.
        if (oldHandler::class != handler::class || oldKey != key || oldSubKey != subKey) {
            node.resetPointerInputHandler()
        }

        node.handler = handler
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerInputElement) return false

        return key == other.key &&
                subKey == other.subKey &&
                handler === other.handler
    }

    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + (subKey?.hashCode() ?: 0)
        result = 961 * result + handler.hashCode()
        return result
    }
}
