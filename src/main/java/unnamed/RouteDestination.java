package unnamed;

import androidx.navigation.NavDestination;

/** A navigation destination, as the screen-view analytics task takes it. */
public class RouteDestination {
    public final NavDestination destination;

    public RouteDestination(NavDestination destination) {
        this.destination = destination;
    }
}
