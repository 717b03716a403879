/*
 * A navigation graph destination whose child destinations live in a NavGraphState, held in an
 * int-keyed sparse map along with an id, a start route and a start name. Equality and hashing
 * combine the destination's own fields with that id and each child. Deep-link lookups pass the
 * superclass match through the state's resolveNode, and findNodeRecursive searches a route across
 * this graph, its children and, optionally, its parents.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class GraphDestination extends DestinationNode implements Iterable, NavIterable {
    public static final int DEFAULT_ID = 0;
    public final NavGraphState state;

    public GraphDestination(NavigatorName m) {
        super(m);
        this.state = new NavGraphState(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // super.equals must hold first, so the destination-level fields are compared before any
        // child.
        if (obj == null || !(obj instanceof GraphDestination) || !super.equals(obj)) {
            return false;
        }
        NavGraphState navGraphState = this.state;
        int size = ((IntSparseMap) navGraphState.nodes).size();
        NavGraphState otherState = ((GraphDestination) obj).state;
        // The cheap checks run first: a different child count or id ends the comparison before any
        // child is visited.
        if (size != ((IntSparseMap) otherState.nodes).size() || navGraphState.id != otherState.id) {
            return false;
        }
        IntSparseMap intSparseMap = (IntSparseMap) navGraphState.nodes;
        Iterator it = ((OnceSequence) SequenceHelpers.t(new SparseValuesIterator(3, intSparseMap))).iterator();
        while (it.hasNext()) {
            DestinationNode destination = (DestinationNode) it.next();
            // Each child here is looked up in the other graph's nodes under its destination.u.a
            // value; with equal sizes, this one-way pass is the whole child comparison.
            if (!destination.equals(((IntSparseMap) otherState.nodes).get(destination.u.a))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final DeepLinkMatch f(NavRequest navRequest) {
        // The superclass match is handed to resolveNode with false and the state's graph, whereas
        // findNodeWithin passes true and a destination chosen by its caller.
        DeepLinkMatch match = super.f(navRequest);
        NavGraphState navGraphState = this.state;
        return navGraphState.resolveNode(match, navRequest, false, (GraphDestination) navGraphState.graph);
    }

    public final DeepLinkMatch findNodeWithin(NavRequest navRequest, DestinationNode destination) {
        return this.state.resolveNode(super.f(navRequest), navRequest, true, destination);
    }

    @Override
    public final int hashCode() {
        NavGraphState navGraphState = this.state;
        int i = navGraphState.id;
        IntSparseMap intSparseMap = (IntSparseMap) navGraphState.nodes;
        int size = intSparseMap.size();
        for (int i2 = 0; i2 < size; i2++) {
            // Starting from the id, each key and child hash are folded in map order with factor
            // 31; e.g. id 1 and one child with key 2 and hash 5 give (1*31+2)*31+5 = 1028.
            // Overflow simply wraps.
            i = (i * 31 + intSparseMap.keyAt(i2)) * 31 + ((DestinationNode) intSparseMap.valueAt(i2)).hashCode();
        }
        return i;
    }

    /**
     * Considers this graph's own match, matches from its children, and, when searchParent is true, the
     * parent's result. destination is skipped so a search never walks back into its caller.
     */
    public final DeepLinkMatch findNodeRecursive(String route, boolean searchParent, DestinationNode destination) {
        DeepLinkMatch match;
        NavGraphState navGraphState = this.state;
        GraphDestination graph = (GraphDestination) navGraphState.graph;
        DeepLinkMatch own = graph.u.c(route);
        ArrayList childMatches = new ArrayList();
        Iterator it = graph.iterator();
        while (true) {
            NodeIterator nodeIterator = (NodeIterator) it;
            boolean hasNext = nodeIterator.hasNext();
            // match is reset on every pass, so a skipped or unmatched child adds nothing to
            // childMatches.
            match = null;
            if (!hasNext) {
                break;
            }
            DestinationNode child = (DestinationNode) nodeIterator.next();
            // The destination the search came from is skipped, which keeps the search from walking
            // back into its caller.
            if (!CollectionUtils.equal(child, destination)) {
                if (child instanceof GraphDestination) {
                    // Child graphs search with searchParent false, so they do not climb back up to this
                    // graph.
                    match = ((GraphDestination) child).findNodeRecursive(route, false, graph);
                } else {
                    match = child.u.c(route);
                }
            }
            if (match != null) {
                childMatches.add(match);
            }
        }
        DeepLinkMatch childMatch = (DeepLinkMatch) CollectionsHelper.t0(childMatches);
        GraphDestination parent = graph.v;
        // The parent is searched only when searchParent is true and the parent is not destination. Otherwise
        // the third candidate is match, which is null once the loop has ended.
        return (DeepLinkMatch) CollectionsHelper.t0(ii.e0(new DeepLinkMatch[]{own, childMatch, parent != null && searchParent && !parent.equals(destination) ? parent.findNodeRecursive(route, true, graph) : match}));
    }

    @Override
    public final Iterator iterator() {
        NavGraphState navGraphState = this.state;
        // Each call returns a new NodeIterator over the state; findNodeRecursive casts the result
        // back to NodeIterator.
        return new NodeIterator(navGraphState);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        NavGraphState navGraphState = this.state;
        String route = (String) navGraphState.startRoute;
        // A non-blank start route looks the start node up by route; otherwise, or when that finds
        // nothing, the lookup falls back to the graph's id.
        DestinationNode startNode = (route == null || Strings.isBlank(route)) ? null : navGraphState.findNodeByRoute(route, true);
        if (startNode == null) {
            startNode = navGraphState.findNodeById(navGraphState.id);
        }
        sb.append(" startDestination=");
        // With no start node found, the text falls back from start route to start name to the id
        // in hex; e.g. id 255 prints "startDestination=0xff".
        if (startNode == null) {
            String startRoute = (String) navGraphState.startRoute;
            if (startRoute != null) {
                sb.append(startRoute);
            } else {
                String startName = (String) navGraphState.startName;
                if (startName != null) {
                    sb.append(startName);
                } else {
                    sb.append("0x" + Integer.toHexString(navGraphState.id));
                }
            }
        } else {
            sb.append("{");
            sb.append(startNode.toString());
            sb.append("}");
        }
        return sb.toString();
    }
}
