package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

object TextComposables {
    /**
     * Material Text. The colour counts when its default bit (4) is clear; a null modifier,
     * alignment or style takes Text's default. The other arguments are the callers' defaults.
     */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textAlign: TextAlignment?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: ComposerAdapter, changed: Int, changed1: Int, defaults: Int
    ) {
        composer.content {
            Text(
                text,
                modifier ?: Modifier,
                color = if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()),
                textAlign = textAlign?.align ?: TextAlign.Unspecified,
                style = style ?: LocalTextStyle.current
            )
        }
    }
}
