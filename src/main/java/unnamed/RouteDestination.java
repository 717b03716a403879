package unnamed;

import androidx.navigation.NavDestination;

/** A navigation destination, as the screen-view analytics task takes it. */
public final class RouteDestination {
    public final NavDestination destination;

    public RouteDestination(NavDestination destination) {
        this.destination = destination;
    }
}
