package unnamed

import com.client.podlp.R
import com.client.podlp.activity.SubscribeActivity
import com.client.podlp.data.db.SubscriptionDao

/**
 * The subscribe screen's effect, a suspend block in compiled form (receiver, continuation): a
 * link that named nothing to subscribe to is an error; otherwise subscribing starts.
 *
 * Resolving the podcast id or feed URL (directory lookup, feed download) and saving the
 * subscription through [dao] are not in the program yet, so a source stays in [SubscribingState].
 */
class SubscribeEffect(
    private val scope: CompositionScope,
    private val state: MutableValueState,
    private val remoteConfig: RemoteConfigManager,
    private val settings: ContextLocaleSource,
    private val source: SubscribeSource?,
    private val versionCheck: VersionCheck,
    private val dao: SubscriptionDao,
    private val activity: SubscribeActivity,
    completion: Any?
) : TwoArgFunction {
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        state.value = if (source == null) {
            ErrorState(activity.getString(R.string.subscribe_podcast_not_found))
        } else {
            SubscribingState
        }
        return Unit
    }
}
