package unnamed

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    @JvmField
    val center: Arrangement.HorizontalOrVertical = Arrangement.Center

    /** The episode row's column: top to bottom. */
    @JvmField
    val columnArrangement: ColumnArrangement = ColumnArrangement(Arrangement.Top)

    @JvmField
    val top: ColumnArrangement = columnArrangement

    /** The episode row's status line: the icons at the start, the date at the end. */
    @JvmField
    val outerRowArrangement: RowArrangement = RowArrangement(Arrangement.SpaceBetween)

    /** The status icons, one after another. */
    @JvmField
    val innerRowArrangement: RowArrangement = RowArrangement(Arrangement.Start)

    /** The speed row's row arrangement (start), under the type the row's code gives it. */
    @JvmField
    val horizontalDefault: HttpClientProvider = HttpClientProvider

    /** The speed row's column arrangement (top), under the type the row's code gives it. */
    @JvmField
    val verticalDefault: EmptyMarker = object : EmptyMarker() {}

    @JvmField
    val rowArrangement: RowArrangement = RowArrangement(Arrangement.SpaceBetween)
}
