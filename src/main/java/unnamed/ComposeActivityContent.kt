/*
 * Sets an activity's Compose content from a TrackedComposableLambda, for Java callers.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

object ComposeActivityContent {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setContent(activity: ComponentActivity, content: TrackedComposableLambda) {
        // The cast is unchecked; content.lambda must hold a composable lambda with no parameters.
        activity.setContent(content = content.lambda as @Composable () -> Unit)
    }
}
