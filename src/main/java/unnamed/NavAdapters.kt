package unnamed

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/*
 * Navigation as compiled-form code reaches it, handed on to the real navigation-compose
 * NavHostController.
 */

/** The app's navigation controller; MainActivity holds it as its RouteNavigator. */
class AppNavController(@JvmField val controller: NavHostController) : Navigator {
    @JvmField
    val b = State(ListFlow(controller.currentBackStack))

    class State(@JvmField val z: ListFlow)

    fun navigate(route: Any) = controller.navigate(route)

    companion object {
        @JvmStatic
        fun b(navigator: AppNavController, route: Any) = navigator.navigate(route)

        /** A controller with the Compose destinations' navigators, as rememberNavController builds it. */
        @JvmStatic
        fun create(context: Context): AppNavController = AppNavController(NavHostController(context).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        })
    }
}

typealias RouteNavigator = AppNavController

/** A flow of lists: the back stack as a flow, or a fresh shared flow (SharedFlowFactory.b). */
data class ListFlow(@JvmField val flow: Flow<List<*>>)

/**
 * The entry on top of the back stack, or null while it is empty. Equal for the same back stack, so
 * a composition that builds a new one each time keeps collecting the same flow.
 */
data class TopEntryFlow(private val source: ListFlow) : Flow<StackEntry?> {
    override suspend fun collect(collector: FlowCollector<StackEntry?>) =
        source.flow.map { stack -> (stack.lastOrNull() as NavBackStackEntry?)?.let(::StackEntry) }.collect(collector)
}

/** A back stack entry; u is its destination. */
data class StackEntry(@JvmField val entry: NavBackStackEntry) {
    @JvmField
    val u = DestinationNode(entry.destination)
}

/** A destination; the screen-view task takes it as a RouteDestination. */
open class DestinationNode(destination: NavDestination) : RouteDestination(destination) {
    /** A destination for the navigator's destinations (a graph, GraphDestination, is one). */
    constructor(navigator: NavigatorName) : this(NavDestination(navigator.name))

    /** Its id, and how it matches a route. */
    @JvmField
    val u = DestinationMatcher(destination.id)

    /** The graph it is in. */
    @JvmField
    var v: GraphDestination? = null

    /** How well a deep-link request matches this destination, or null for no match. */
    open fun f(request: NavRequest): DeepLinkMatch? = throw UnsupportedOperationException("not in the build")

    companion object {
        @JvmField
        val x = 0
    }
}

object r74 {
    /** Throws the failure a resumed call carries. */
    @JvmStatic
    fun J(result: Any?) = ResultBoxes.throwOnFailure(result)

    /** The blur bitmap, its canvas and draw scope, kept across calls of createHandleImage. */
    @JvmField
    var O: BitmapImage? = null

    @JvmField
    var P: BitmapCanvas? = null

    @JvmField
    var Q: CanvasDrawScope? = null

    /** rememberScrollState, as the episode page holds it (a ScrollPosition). */
    @JvmStatic
    fun G(composer: ComposerAdapter): ListKeyInterceptor = EpisodePageGlue.scrollPosition(composer)

    /** Whether the destination is the one of this route class. */
    @JvmStatic
    fun v(destination: DestinationNode, route: KClassRef): Boolean = destination.destination.hasRoute(route.kclass)
}

/** Saves the controller's state (variant 1, the only one the tree uses). */
class NavStateSaver(@JvmField val id: Int, unused: Byte) {
    fun invoke(value: Any): Any? = (value as AppNavController).controller.saveState()
}

/** Restores a controller from saved state (variant 6, the only one the tree uses). */
class NavStateRestorer(@JvmField val id: Int, private val context: Context) {
    fun invoke(saved: Any): Any = AppNavController.create(context).also { it.controller.restoreState(saved as Bundle) }
}

/** A Saver built from a save and a restore lambda. */
class LambdaSaver(private val save: NavStateSaver, private val restore: NavStateRestorer, @JvmField val id: Int) : Saver<Any, Any> {
    override fun SaverScope.save(value: Any): Any? = save.invoke(value)

    override fun restore(value: Any): Any = restore.invoke(value)
}

/** Creates a controller (variant 4, the only one the tree uses). */
class NavControllerFactory(@JvmField val id: Int, private val context: Context) : NoArgLambda {
    override fun b(): Any = AppNavController.create(context)
}
