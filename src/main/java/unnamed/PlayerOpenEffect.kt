package unnamed

import com.client.podlp.activity.MainActivity
import com.client.podlp.ui.navigation.PlayerRoute
import kotlin.coroutines.Continuation

/**
 * The main scaffold's effect (PlayerLambda), keyed on whether an episode is being prepared to play
 * ([keyState]): when a play starts, the player opens (unless it is in front already); [openedState]
 * remembers that it opened for this play.
 */
class PlayerOpenEffect(
    private val activity: MainActivity,
    private val openedState: SettableState,
    private val keyState: ReadableState,
    completion: ContinuationAdapter?
) : SuspendLambdaBase(2, completion), TwoArgLambda {
    override fun r(completion: ContinuationAdapter, value: Any?): ContinuationAdapter = PlayerOpenEffect(activity, openedState, keyState, completion)

    @Suppress("UNCHECKED_CAST")
    override fun n(first: Any?, second: Any?): Any? =
        (r(ContinuationAdapter.of(second as Continuation<Any?>?), first) as PlayerOpenEffect).u(UnitResult.a)

    override fun u(result: Any?): Any? {
        r74.J(result)
        val preparing = keyState.value == true
        if (preparing && openedState.value != true) {
            val navigator = activity.routeNavigator
            if (navigator != null && !playerInFront(navigator)) navigator.navigate(PlayerRoute)
        }
        openedState.value = preparing
        return UnitResult.a
    }
}
