/*
 * The connection's state sits in public, non-final fields, so any code holding the object can
 * replace it. Subclasses implement close.
 */
package unnamed;

/** An HTTP/2 connection. */
public abstract class ConnectionCore {
    public ConnWriter writer;
    public PeerSettings peerSettings;
    public java.util.Map streams;
    public String name;
    public Object taskQueue;
    public ConnListener listener;
    public abstract void close(StreamErrorCode connectionCode, StreamErrorCode streamCode, java.io.IOException cause);
}
