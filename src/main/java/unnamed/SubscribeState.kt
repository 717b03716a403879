package unnamed

/** Where subscribing from a shared link stands; the subscribe screen shows it. */
sealed interface SubscribeState

enum class SimpleSubscribeState : SubscribeState {
    INITIAL,
    COMPLETED
}

/** The podcast is being looked up and subscribed to. */
object SubscribingState : SubscribeState

/** Subscribing failed; [message] says why. */
data class FailedState(val message: String) : SubscribeState

typealias ErrorState = FailedState

/** The shared link's podcast was found: its feed URL, name and detail line. */
data class FoundState(@JvmField val url: String?, @JvmField val name: String?, @JvmField val detail: String?) : SubscribeState
