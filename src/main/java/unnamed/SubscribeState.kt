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
data class ErrorState(val message: String) : SubscribeState
