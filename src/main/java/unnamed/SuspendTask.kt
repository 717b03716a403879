package unnamed

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.client.podlp.ui.components.PlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The player screen's launched effects by kind: 13, nothing to play and nothing being prepared,
 * leaves the screen; 14, on each change of playing after the first, shows the touch controls for
 * three seconds.
 */
class SuspendTask(private val first: Any?, private val second: Any?, continuation: Any?, private val kind: Int) : SuspendCallback() {
    @Suppress("UNCHECKED_CAST")
    override suspend fun run(scope: CoroutineScope) {
        when (kind) {
            13 -> (second as NavController).popBackStack()
            else -> {
                val firstRun = first as BooleanArray
                if (firstRun[0]) {
                    firstRun[0] = false
                    return
                }
                val controlsVisible = second as MutableState<Any?>
                controlsVisible.value = true
                delay(3000)
                controlsVisible.value = false
            }
        }
    }
}
