package unnamed

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** A layout node's owner as PodcastCoroutine kind 15 reads it: its density. */
class LayoutOwner(real: Density) {
    @JvmField
    val density = OwnerDensity(real)

    companion object {
        /** The node's owner (its density through Compose's requireDensity, real). */
        @JvmStatic
        fun requireOwner(node: DelegatableNode) = LayoutOwner(node.requireDensity())
    }
}

/** Converts Dp to pixels at the owner's density. */
class OwnerDensity(private val real: Density) {
    fun toPx(dp: Dp): Float = with(real) { dp.toPx() }
}
