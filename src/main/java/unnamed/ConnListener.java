package unnamed;

/** Told of an HTTP/2 connection's new streams and settings. */
public abstract class ConnListener {
    public abstract void onStream(ConnStream stream) throws java.io.IOException;
    public abstract void onSettings(ConnectionCore connection, PeerSettings settings);
}
