/*
 * Wraps Material3's Button for callers that pass nullable parts, a composer and bit masks.
 * composer.content hosts the call, and a null modifier, shape, colors or elevation falls back to
 * Modifier or ButtonDefaults. onClick is wrapped in a lambda before it is handed to Button.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object Buttons {
    /** Material Button; enabled counts when its default bit (4) is clear, null parts take the defaults. */
    @JvmStatic
    fun button(
        onClick: NoArgFunction, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, content: @Composable RowScope.() -> Unit, composer: ComposerAdapter,
        changed: Int, defaults: Int
    ) {
        composer.content {
            // With bit 4 of defaults set, the button is enabled whatever enabled says. For
            // example, defaults 4 with enabled false gives true, while defaults 0 keeps false.
            Button(
                onClick = { onClick() },
                modifier = modifier ?: Modifier,
                enabled = defaults and 4 != 0 || enabled,
                shape = shape ?: ButtonDefaults.shape,
                colors = colors ?: ButtonDefaults.buttonColors(),
                elevation = elevation ?: ButtonDefaults.buttonElevation(),
                border = border,
                content = content
            )
        }
    }
}
