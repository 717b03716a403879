package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

/** One change of Compose's PointerEvent (real) as the compiled-form code reads it: i its pointer type's number (0 unknown, 1 touch, 2 mouse, 3 stylus, 4 eraser). */
class PointerChange(change: PointerInputChange) {
    @JvmField
    val i: Int = when (change.type) {
        PointerType.Touch -> 1
        PointerType.Mouse -> 2
        PointerType.Stylus -> 3
        PointerType.Eraser -> 4
        else -> 0
    }
}
