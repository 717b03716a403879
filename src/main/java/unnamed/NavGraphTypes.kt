package unnamed

import kotlin.collections.filterNotNull as arrayFilterNotNull

// The types GraphDestination (a compiled-form navigation graph, a fragment no screen builds) is written against:
// minimal types with just the members it uses.

/** A navigator, as a destination names it. */
open class NavigatorName(@JvmField val name: String)

/** A destination's id, and its match of a route. */
class DestinationMatcher(@JvmField val a: Int) {
    /** How well a route matches the destination, or null for no match. */
    fun c(route: String): DeepLinkMatch? = throw UnsupportedOperationException("not in the build")
}

private val bestMatch = Comparator<DeepLinkMatch> { first, second -> first.compareWith(second) }

/** A graph's children by id, its start destination and its search of them. */
class NavGraphState(@JvmField val graph: Any) {
    @JvmField
    val nodes: Any = IntSparseMap(0)

    /** The start destination's id. */
    @JvmField
    var id: Int = 0

    @JvmField
    var startRoute: Any? = null

    @JvmField
    var startName: Any? = null

    /** The best of the graph's own match, its children's (but lastVisited) and, searching up, its parent's. */
    fun resolveNode(own: DeepLinkMatch?, request: NavRequest, searchParent: Boolean, lastVisited: DestinationNode): DeepLinkMatch? {
        val self = graph as GraphDestination
        val childMatch = self.asSequence().filter { it != lastVisited }.mapNotNull { (it as DestinationNode).f(request) }.maxWithOrNull(bestMatch)
        val parent = self.v
        val parentMatch = if (parent != null && searchParent && parent != lastVisited) parent.findNodeWithin(request, self) else null
        return listOfNotNull(own, childMatch, parentMatch).maxWithOrNull(bestMatch)
    }

    /** The child whose route is route, or, searching up, the parents' one. */
    fun findNodeByRoute(route: String, searchParents: Boolean): DestinationNode? {
        val self = graph as GraphDestination
        val found = self.asSequence().map { it as DestinationNode }.firstOrNull { it.destination.route == route }
        return found ?: if (searchParents) self.v?.state?.findNodeByRoute(route, true) else null
    }

    /** The child whose id is id. */
    fun findNodeById(id: Int): DestinationNode? = (nodes as IntSparseMap).get(id) as DestinationNode?
}

/** The children of a graph, in index order. */
class NodeIterator(private val state: NavGraphState) : Iterator<Any?> {
    private var index = -1

    override fun hasNext(): Boolean = index + 1 < (state.nodes as IntSparseMap).size()

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        return (state.nodes as IntSparseMap).valueAt(++index)
    }
}

/** The values of an IntSparseMap, in index order (kind 3). */
class SparseValuesIterator(@JvmField val kind: Int, private val map: IntSparseMap) : Iterator<Any?> {
    private var index = 0

    override fun hasNext(): Boolean = index < map.size()

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        return map.valueAt(index++)
    }
}

/** A sequence that can be iterated once. */
class OnceSequence(private val iterator: Iterator<Any?>) : Sequence<Any?> {
    private var used = false

    override fun iterator(): Iterator<Any?> {
        check(!used) { "This sequence can be consumed only once." }
        used = true
        return iterator
    }
}

/** Kotlin's sequence helpers. */
object SequenceHelpers {
    /** The iterator as a sequence. */
    @JvmStatic
    fun t(iterator: Iterator<Any?>): OnceSequence = OnceSequence(iterator)
}

/** Kotlin's array helpers. */
object ii {
    /** The array's non-null items. */
    @JvmStatic
    fun e0(items: Array<out Any?>): List<Any> = items.arrayFilterNotNull()
}
