package unnamed

import com.client.podlp.activity.MainActivity
import com.client.podlp.ui.navigation.PlayerRoute
import kotlin.coroutines.Continuation

/**
 * The main scaffold's effect (PlayerLambda), keyed on whether an episode is being prepared to play
 * ([keyState]): when a play starts, the player opens (unless it is in front already); [openedState]
 * remembers that it opened for this play.
 */
class n30(
    private val activity: MainActivity,
    private val openedState: d63,
    private val keyState: rt4,
    completion: jj0?
) : ny4(2, completion), to1 {
    override fun r(completion: jj0, value: Any?): jj0 = n30(activity, openedState, keyState, completion)

    @Suppress("UNCHECKED_CAST")
    override fun n(first: Any?, second: Any?): Any? =
        (r(jj0.of(second as Continuation<Any?>?), first) as n30).u(tc5.a)

    override fun u(result: Any?): Any? {
        r74.J(result)
        val preparing = keyState.value == true
        if (preparing && openedState.value != true) {
            val navigator = activity.routeNavigator
            if (navigator != null && !playerInFront(navigator)) navigator.navigate(PlayerRoute)
        }
        openedState.value = preparing
        return tc5.a
    }
}
