package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/*
 * The Material pieces that PodcastUtilsKt's compiled-form code (DownloadProgress, SectionHeader)
 * calls under ColorSchemeLocal, za5, ThemeTextStyle, zx3 and MaterialText, handed on to real Material 3.
 */
object ThemeAdapters {
    /** The colour scheme's colours the files read (SchemeColors). */
    @JvmStatic
    fun colors(scheme: ColorScheme): SchemeColors = SchemeColors(
        scheme.primary.value.toLong(), scheme.onSurface.value.toLong(), scheme.onBackground.value.toLong(), scheme.secondaryContainer.value.toLong(),
        scheme.primary.value.toLong(), scheme.surface.value.toLong(), scheme.onPrimary.value.toLong(), scheme.onSurface.value.toLong(), scheme.primary.value.toLong()
    ).apply {
        a = scheme.primary.value.toLong()
        b = scheme.onPrimary.value.toLong()
        q = scheme.onSurface.value.toLong()
        r = scheme.surfaceVariant.value.toLong()
    }

    /** The typography's styles the files read (ThemeTypography): body medium (k), label small (o). */
    @JvmStatic
    fun typography(typography: Typography): ThemeTypography = ThemeTypography().apply {
        k = ThemeTextStyle(typography.bodyMedium)
        o = ThemeTextStyle(typography.labelSmall)
    }

    /** A text style of a colour, on a background when [withBackground]. */
    @JvmStatic
    fun textStyle(color: Long, background: Long, withBackground: Boolean): TextStyle =
        TextStyle(color = Color(color.toULong()), background = if (withBackground) Color(background.toULong()) else Color.Unspecified)

    @JvmStatic
    fun colorOf(style: TextStyle): Long = style.color.value.toLong()

    /** CircularProgressIndicator, determinate when [progress] is given. */
    @JvmStatic
    fun progressIndicator(progress: NoArgLambda?, modifier: Modifier, color: Long, trackColor: Long, composer: ComposerAdapter) {
        composer.content {
            if (progress != null) {
                CircularProgressIndicator({ progress.b() as Float }, modifier, Color(color.toULong()), trackColor = Color(trackColor.toULong()))
            } else {
                CircularProgressIndicator(modifier, Color(color.toULong()), trackColor = Color(trackColor.toULong()))
            }
        }
    }

    /** Text in a style. */
    @JvmStatic
    fun text(text: String, modifier: Modifier?, style: ThemeTextStyle, composer: ComposerAdapter) {
        composer.content { Text(text, modifier ?: Modifier, style = style.style) }
    }
}
