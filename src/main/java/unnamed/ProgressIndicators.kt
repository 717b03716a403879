package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ProgressIndicators {
    /**
     * The indeterminate circular progress indicator. Colour (bit 2), stroke width (bit 4) and
     * track colour (bit 8) count when their default bits are clear; stroke cap and gap are the
     * defaults.
     */
    @JvmStatic
    fun circularProgress(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: ComposerAdapter, changed: Int, defaults: Int
    ) {
        composer.content {
            CircularProgressIndicator(
                modifier = modifier ?: Modifier,
                color = if (defaults and 2 != 0) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
                strokeWidth = if (defaults and 4 != 0) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
                trackColor = if (defaults and 8 != 0) ProgressIndicatorDefaults.circularIndeterminateTrackColor
                else Color(trackColor.toULong())
            )
        }
    }
}
