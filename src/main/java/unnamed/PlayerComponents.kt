package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** The player screen's parts: the speed choice, the artwork area, and whether a colour is light. */
object PlayerComponents {
    /** The speeds offered. */
    @JvmField
    val SPEEDS = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f)

    /** The speeds (SpeedRowContent mode 1: the heading and the list), the current one ticked; choosing one hands it to [onSelected]. */
    @JvmStatic
    fun SpeedDialog(speed: Float, onSelected: Callback1, onDismiss: Callback0, modifier: Modifier?, composer: ComposerAdapter, changed: Int) {
        composer.content {
            AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                confirmButton = {},
                text = {
                    val list = rememberLazyListState()
                    val current = remember(speed) { MutableIntValue(SPEEDS.indexOf(speed)) }
                    val choose = remember(onSelected) {
                        object : Mapper {
                            override fun map(value: Any?): Any? = onSelected.invoke(value)
                        }
                    }
                    SpeedRowContent(SelectorState(list), SPEEDS, speed, choose, false, current, null).invoke(ComposerAdapter.wrap(currentComposer), 0)
                },
                modifier = modifier ?: Modifier
            )
        }
    }

    /** The artwork's square, on the artwork's colour (the theme's surface until it is known). */
    @JvmStatic
    fun Artwork(
        url: String?, background: ComposeColor?, flag: Boolean, modifier: Modifier, placeholder: Any?, error: Any?,
        contentScale: Any?, tint: Long, filter: Any?, composer: ComposerAdapter, changed: Int, defaults: Int
    ) {
        composer.content {
            val color = background?.let { Color(it.value.toULong()) } ?: MaterialTheme.colorScheme.surfaceVariant
            Box(modifier.background(color))
        }
    }

    @JvmStatic
    fun isLight(color: Long): Boolean = Color(color.toULong()).luminance() > 0.5f
}
