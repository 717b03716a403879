package unnamed

import androidx.compose.ui.graphics.Color

object Colors {
    /** The shadow colour that a layer starts with. */
    @JvmField
    val defaultShadow: Long = Color.Black.value.toLong()

    /** The packed colour [color] with its alpha set to [alpha]. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
