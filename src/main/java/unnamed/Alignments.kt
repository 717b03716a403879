package unnamed

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField
    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
}
