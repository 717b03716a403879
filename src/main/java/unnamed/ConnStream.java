/*
 * An abstract stream: subclasses implement closeWith, and writeWindow is a public, mutable field.
 */
package unnamed;

/** One HTTP/2 stream. */
public abstract class ConnStream {
    public long writeWindow;
    public abstract void closeWith(StreamErrorCode code, java.io.IOException cause) throws java.io.IOException;
}
