package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.res.stringResource
import com.client.podlp.R

/** The player screen's parts: the speed choice, the artwork area, and whether a colour is light. */
object PlayerComponents {
    /** The speeds offered. */
    @JvmField
    val SPEEDS = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f)

    /** The speeds, the current one ticked; choosing one hands it to [onSelected]. */
    @JvmStatic
    fun SpeedDialog(speed: Float, onSelected: Callback1, onDismiss: Callback0, modifier: Modifier?, composer: de0, changed: Int) {
        composer.content {
            AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                confirmButton = {},
                title = { Text(stringResource(R.string.speed)) },
                text = {
                    val rowComposer = de0.wrap(currentComposer)
                    val current = remember(speed) { MutableIntValue(SPEEDS.indexOf(speed)) }
                    val choose = object : Mapper {
                        override fun map(value: Any?): Any? = onSelected.invoke(value)
                    }
                    Column {
                        for (index in SPEEDS.indices) {
                            SpeedOptionItem(SPEEDS, speed, choose, current).invoke(object : ItemScope {}, index, rowComposer, 0)
                        }
                    }
                },
                modifier = modifier ?: Modifier
            )
        }
    }

    /** The artwork's square, on the artwork's colour (the theme's surface until it is known). */
    @JvmStatic
    fun Artwork(
        url: String?, background: ComposeColor?, flag: Boolean, modifier: Modifier, placeholder: Any?, error: Any?,
        contentScale: Any?, tint: Long, filter: Any?, composer: de0, changed: Int, defaults: Int
    ) {
        composer.content {
            val color = background?.let { Color(it.value.toULong()) } ?: MaterialTheme.colorScheme.surfaceVariant
            Box(modifier.background(color))
        }
    }

    @JvmStatic
    fun isLight(color: Long): Boolean = Color(color.toULong()).luminance() > 0.5f
}
