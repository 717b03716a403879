package unnamed

import com.client.podlp.data.db.SubscriptionDao
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A screen's view model that unsubscribes in the background and reports it: the subscriptions
 * it changes and its pending message (a string resource id, or null once shown).
 */
interface SuspendTaskLambda {
    val subscriptionRepository: SubscriptionDao
    val messageState: MutableStateFlow<Any?>
}
