package unnamed

import androidx.media3.common.MediaItem
import kotlinx.coroutines.Deferred

/**
 * The completer of a callback-to-future adapter as PodcastCoroutine kind 14 uses it: set or fail
 * the future; after a cancellation its fields are cleared.
 */
class FutureCompleter(@JvmField var future: CompleterFuture?) {
    @JvmField
    var attemptedSetting = false

    @JvmField
    var tag: Any? = null

    @JvmField
    var cancellationFuture: Any? = null

    fun set(value: Any?): Boolean {
        attemptedSetting = true
        return future?.delegate?.set(value) ?: false
    }

    fun setException(error: Throwable): Boolean {
        attemptedSetting = true
        return future?.delegate?.setException(error) ?: false
    }
}

/** The adapter's future: its settable delegate (real Guava SettableFuture). */
class CompleterFuture(@JvmField val delegate: com.google.common.util.concurrent.SettableFuture<Any?>)

/** Where kind 29 and above put the value they wait for. */
class ResultRef {
    @JvmField
    var value: Any? = null
}

/** The value waited for (a real coroutine Deferred). */
typealias ResultSource = Deferred<Any?>

/** The ad-services measurement client (MeasurementManagerFutures) whose manager kind 16 registers a source with. */
interface MeasurementClient {
    val manager: androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
}

/** A channel flow's producer, as kind 4 opens it. */
fun interface ChannelFlowSource {
    fun openChannel(scope: kotlinx.coroutines.CoroutineScope): kotlinx.coroutines.channels.ReceiveChannel<Any?>
}
