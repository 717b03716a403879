package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.completeWith

/** A work constraint's network request (null when the work needs no network). */
class ConstraintSpec(private val request: NetworkRequest?) {
    fun networkRequest(): NetworkRequest? = request
}

/** A registered network callback, taken off by unregister. */
fun interface Registration {
    fun unregister()
}

/** One network callback per request, shared from SDK 30 on. */
object SharedNetworkCallback {
    fun register(manager: ConnectivityManager, request: NetworkRequest, onChange: LambdaAdapter): Registration {
        val callback = ConnectivityCallback(onChange)
        manager.registerNetworkCallback(request, callback)
        return Registration { manager.unregisterNetworkCallback(callback) }
    }
}

/** Sends a constraint event for each network change. */
class ConnectivityCallback(private val onChange: LambdaAdapter) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) = onChange.accept(ConstraintEvent(0))

    override fun onLost(network: Network) = onChange.accept(ConstraintEvent(7))
}

/** Whether the callback was registered. */
class RegistrationFlag {
    @JvmField
    var registered = false
}

/** A network constraint's state change (7: not met). */
class ConstraintEvent(@JvmField val reason: Int)

/** Unregisters the callback if it was registered. */
class CallbackRegistration(
    private val flag: RegistrationFlag,
    private val manager: ConnectivityManager,
    private val callback: ConnectivityManager.NetworkCallback,
    private val kind: Int,
) : Registration {
    override fun unregister() {
        if (flag.registered) manager.unregisterNetworkCallback(callback)
    }
}

/** awaitClose's block: unregisters. */
class CallbackCloser(private val kind: Int, private val registration: Registration) : () -> Unit {
    override fun invoke() = registration.unregister()
}

/** The write actor's consumer loop, launched by the first queued update (kind 6). */
fun WorkLambda(actor: WriteActor, value: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    val queue = actor.messageQueue as QueueChannel
    val remaining = (actor.remainingMessages as CounterHolder).counter as java.util.concurrent.atomic.AtomicInteger
    do {
        val message = queue.receive() as UpdateMessage
        message.ack.completeWith(runCatching { message.transform(null) })
    } while (remaining.decrementAndGet() != 0)
}

/** Kind 21's watch while the constraint is tracked: nothing more to do until the producer closes. */
fun WorkLambda(monitor: NetworkMonitor, scope: kotlinx.coroutines.channels.ProducerScope<Any?>, value: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {}

/** Kind 24's image load, run on the main dispatcher. */
fun WorkLambda(client: ImageClient, request: ImageRequest, value: Any?, kind: Int): suspend CoroutineScope.() -> ImageResult = {
    client.execute(request)
}
