package unnamed

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope

/** Kind 5: the player screen takes the focus on entry, once laid out, so its keys reach its handler. */
class FocusEffect(private val requester: FocusRequester, continuation: Any?, private val kind: Int) : SuspendCallback() {
    override suspend fun run(scope: CoroutineScope) {
        withFrameNanos { }
        requester.requestFocus()
    }
}
