package unnamed

import androidx.compose.runtime.collection.MutableVector
import kotlinx.coroutines.channels.ProducerScope

/**
 * A callback of PodcastCoroutine's kinds: kind 4 takes a cancelled request out of its queue,
 * kind 20 signals a file change to the producer, kind 26 sends a network event to the producer,
 * kind 8 hands a drag on.
 */
class LambdaAdapter(private val first: Any?, private val second: Any?, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            4 -> (first as ScrollRequestQueue).requests.remove(second)
            20 -> (second as ProducerScope<Unit>).trySend(Unit)
            else -> accept(value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun accept(value: Any?) {
        if (kind == 26) (second as ProducerScope<Any?>).trySend(value)
    }
}
