package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Compose's AbstractComposeView as ComposeContentView (a compiled-form fragment no screen creates)
 * extends it: its content is drawn by Content(changed, composer), handed the composer wrapped.
 */
abstract class AbstractComposeView(context: Context) : androidx.compose.ui.platform.AbstractComposeView(context) {
    /** The parent composition context the view was given here; none is given. */
    @JvmField
    var parentContext: Any? = null

    abstract fun Content(changed: Int, composer: Composer)

    @Composable
    override fun Content() = Content(0, ComposerAdapter.wrap(currentComposer))
}
