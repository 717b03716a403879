package unnamed;

/** An HTTP/2 connection's frame reader. */
public class ReaderTask {
    public Object connection;
}
