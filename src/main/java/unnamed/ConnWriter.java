package unnamed;

/** An HTTP/2 connection's frame writer. */
public abstract class ConnWriter {
    public abstract void ackSettings(PeerSettings settings) throws java.io.IOException;
}
