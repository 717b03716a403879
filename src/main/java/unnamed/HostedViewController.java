/*
 * Holds a view host, its display state and an untyped scope, each set once by the constructor; the
 * class adds no behaviour.
 */
package unnamed;

/** Views shown by a host. */
public final class HostedViewController implements ViewController {
    public final ViewHost host;
    public final DisplayState state;
    public final Object scope;

    public HostedViewController(ViewHost host, DisplayState state, Object scope) {
        this.host = host;
        this.state = state;
        this.scope = scope;
    }
}
