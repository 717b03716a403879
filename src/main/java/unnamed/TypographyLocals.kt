package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.TextStyle

/** The theme's text styles, as compiled-form code reads them. */
class TypographySet(@JvmField val titleStyle: TextStyle)

object TypographyLocals {
    @JvmField
    val localTypography = ThemeLocal { TypographySet(MaterialTheme.typography.titleLarge) }
}
