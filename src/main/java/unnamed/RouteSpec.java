package unnamed;

/** A route's spec. */
public class RouteSpec {
}
