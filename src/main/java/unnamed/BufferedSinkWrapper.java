package unnamed;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

/** A buffered writer over a sink (okio's buffer). */
public final class BufferedSinkWrapper {
    public final BufferedSink sink;

    public BufferedSinkWrapper(Sink sink) {
        this.sink = Okio.buffer(sink);
    }
}
