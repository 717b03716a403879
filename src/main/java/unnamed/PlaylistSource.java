package unnamed;

/** A key handler's PlaylistSource, as the list screen that builds the handler gives it; the handler only hands it on. */
public interface PlaylistSource {
}
