package unnamed

import androidx.compose.ui.Modifier

/** The empty Modifier that modifier chains start from. */
object BaseModifier {
    @JvmField
    val INSTANCE: Modifier = Modifier
}
