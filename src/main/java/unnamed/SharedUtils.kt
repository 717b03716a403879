package unnamed

import androidx.compose.ui.graphics.Color

object SharedUtils {
    /** Compose's packed colour of an ARGB value. */
    @JvmStatic
    fun colorOf(argb: Long): Long = Color(argb).value.toLong()
}
