package unnamed

import androidx.compose.ui.graphics.Color

object ColorPacking {
    /** A colour packed the way Compose packs it, from a 32-bit ARGB value. */
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}
