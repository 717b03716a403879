/*
 * Runs one of two background tasks, selected by which constructor was used. Mode 0 drives a frame
 * reader against a peer connection. It requires a successful first frame, keeps reading until the
 * reader reports the end, then closes the connection with codes that reflect a normal end or an
 * I/O error, and finally closes the reader. Mode 1 passes an event payload to a mapper.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

import java.io.IOException;

public final class ConnectionReaderTask implements Function0 {
    public final int mode;
    public final Object source;
    public final Object target;

    public ConnectionReaderTask(Mapper source, EventPayload target) {
        this.mode = 1;
        this.source = source;
        this.target = target;
    }

    public ConnectionReaderTask(PeerConnection target, FrameReader source) {
        this.mode = 0;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object obj3 = this.target;
        Object obj5 = this.source;

        switch (i) {
            case 0: {
                PeerConnection connection = (PeerConnection) obj3;
                FrameReader reader = (FrameReader) obj5;
                // Starts as internal error, so an exception other than IOException still closes
                // the connection with these codes in the finally block.
                StreamErrorCode connectionCode = StreamErrorCode.INTERNAL_ERROR;
                StreamErrorCode streamCode = StreamErrorCode.INTERNAL_ERROR;
                IOException error = null;
                // Reads frames until the stream ends, then closes with codes matching the outcome
                try {
                    // The first call passes true and must succeed; a false result becomes an
                    // IOException, which the catch below maps to protocol error codes.
                    if (!reader.nextFrame(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    while (reader.nextFrame(false, this)) {}
                    connectionCode = StreamErrorCode.NO_ERROR;
                    streamCode = StreamErrorCode.CANCEL;
                } catch (IOException e) {
                    error = e;
                    connectionCode = StreamErrorCode.PROTOCOL_ERROR;
                    streamCode = StreamErrorCode.PROTOCOL_ERROR;
                } finally {
                    // Runs on every outcome, closing the connection before the reader; error stays
                    // null unless an IOException was caught.
                    connection.close(connectionCode, streamCode, error);
                    IoUtil.closeQuietly(reader);
                }
                return unitValue;
            }
            default: {
                Mapper mapper = (Mapper) obj5;
                EventPayload task = (EventPayload) obj3;
                mapper.map(task);

                return unitValue;
            }
        }
    }
}
