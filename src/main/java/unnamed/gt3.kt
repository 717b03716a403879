package unnamed

import android.view.InputEvent
import androidx.compose.ui.input.pointer.PointerEvent

/** Compose's PointerEvent (real) as the compiled-form code reads it: its changes (a) and the input event behind it (a()). */
class gt3(private val event: PointerEvent) {
    @JvmField
    val a: List<PointerChange> = event.changes.map(::PointerChange)

    fun a(): InputEvent? = event.motionEvent
}
