package unnamed

import androidx.navigation.NavController
import com.client.podlp.ui.components.PlayerViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The soft keys under a failed stream: the centre resumes (the player is prepared and plays again),
 * the right one goes back.
 */
class ErrorScreenEffect(
    private val menuEnabled: Boolean,
    private val sheet: SoftKeyBar,
    private val resumeLabel: String,
    private val backLabel: String,
    private val model: PlayerViewModel,
    private val navController: NavController,
    continuation: Any?
) : SuspendCallback() {
    override suspend fun run(scope: CoroutineScope) {
        sheet.update("", resumeLabel, backLabel)
        sheet.setAction("center") {
            val player = model.player.value ?: return@setAction
            model.errorMessage.value = null
            player.prepare()
            player.play()
        }
        sheet.setAction("right") { navController.popBackStack() }
    }
}
