package unnamed

import com.client.podlp.ui.components.PlayerViewModel

/** A soft key's action on the player's model: kind 2 plays or pauses (PlayerOverlayEffect's centre key). */
class vh3(private val kind: Int, private val viewModel: PlayerViewModel) : NoArgLambda {
    override fun b(): Any? {
        if (kind != 2) throw UnsupportedOperationException("vh3 kind $kind")
        viewModel.togglePlayback()
        return UnitResult.a
    }
}
