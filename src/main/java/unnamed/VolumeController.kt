package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The mute state of the music stream: stateFlow is written when the app mutes or a volume broadcast
 * arrives, volumeFlow is the read-only view the UI collects. It starts from the stream's current
 * state.
 */
class VolumeController(val audioState: ResultChannel) {
    val stateFlow = MutableStateFlow(audioState.isMuted())
    val volumeFlow: StateFlow<Boolean> = stateFlow.asStateFlow()
}
