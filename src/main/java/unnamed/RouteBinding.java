package unnamed;

/** A route with its arguments and options. */
public final class RouteBinding {
    public final RouteSpec spec;
    public final java.util.Map arguments;
    public final j84 options;

    public RouteBinding(RouteSpec spec, java.util.Map arguments, j84 options) {
        this.spec = spec;
        this.arguments = arguments;
        this.options = options;
    }
}
