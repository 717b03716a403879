package unnamed

import androidx.compose.material3.MaterialTheme

object ColorPaletteLocals {
    /** The current theme's colours as a [ColorPalette]. */
    @JvmField
    val localColors = ThemeLocal {
        val error = MaterialTheme.colorScheme.error.value.toLong()
        object : ColorPalette(error) {}
    }
}
