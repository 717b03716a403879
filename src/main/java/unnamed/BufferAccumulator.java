/*
 * Holds per-sample state that a caller fills in. On flush, it passes one sample's metadata to the
 * SampleSink, but only when a start time is set and bytes have been added since lastBytes.
 */
package unnamed;

public final class BufferAccumulator {
    public final SampleSink listener;
    public long startTimeUs;
    public boolean keyFrame;
    public long lastBytes;
    public long bytesCount;
    public int frameCount;
    public boolean seeking;
    public boolean enabled;
    public boolean flagged;
    public long lastSampleTime;
    public boolean draining;
    public boolean paused;
    public boolean ended;

    public BufferAccumulator(SampleSink listener) {
        this.listener = listener;
    }

    public final void flush(int length) {
        long timeUs = this.startTimeUs;
        // -9223372036854775807L marks an unset start time.
        if (timeUs == -9223372036854775807L || this.bytesCount == this.lastBytes) {
            return;
        }
        // Size is the bytes added since the last mark. For example, bytesCount 500 and lastBytes
        // 320 give 180, and the flag is 1 for a key frame.
        this.listener.writeSampleMetadata(timeUs, this.keyFrame ? 1 : 0, (int) (this.bytesCount - this.lastBytes), length, null);
    }
}
