package unnamed

import com.client.podlp.ui.components.PlayerViewModel
import kotlinx.coroutines.flow.update

/** Keeps an artwork's colour in the player's artworkColors under its URL. */
class PaletteListener(private val playerViewModel: PlayerViewModel, private val url: String) {
    fun onGenerated(color: Int) {
        playerViewModel.artworkColors.update { it + (url to color) }
    }
}
