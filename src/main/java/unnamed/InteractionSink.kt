package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

/** Compose's interaction source (real), to which PodcastCoroutine kinds 0 and 12 send events. */
typealias InteractionSink = MutableInteractionSource

/** Compose's press interactions (real). */
typealias PressEvent = PressInteraction

/** Compose's hover interactions (real). */
typealias HoverEvent = HoverInteraction

/** Called once an interaction has been sent. */
fun interface CompletionCallback {
    fun onComplete()
}
