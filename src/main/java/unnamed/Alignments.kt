/*
 * Shared Compose alignment constants: seven fields are the Compose values as they are, while
 * center and centerVertically come wrapped in BoxAlignment and VerticalAlignment.
 */
package unnamed

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField
    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField
    val center: BoxAlignment = BoxAlignment(Alignment.Center)

    @JvmField
    val centerVertically: VerticalAlignment = VerticalAlignment(Alignment.CenterVertically)

    @JvmField
    val start: Alignment.Horizontal = Alignment.Start

    @JvmField
    val topCenter: Alignment = Alignment.TopCenter

    @JvmField
    val topStart: Alignment = Alignment.TopStart

    @JvmField
    val bottomCenter: Alignment = Alignment.BottomCenter

    /**
     * Holds the same value as start, under a second name.
     */
    @JvmField
    val columnAlignment: Alignment.Horizontal = Alignment.Start

    /**
     * Holds the same value that centerVertically wraps, left unwrapped.
     */
    @JvmField
    val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
}
