package unnamed;

import android.os.SystemClock;
import android.os.Trace;

/**
 * Drains queued frame timestamps through the releaser, rendering or dropping each frame. Stream
 * changes and frame sizes are looked up by timestamp in the two sparse maps.
 */
public final class VideoRenderLoop {
   public final HttpClientCall renderer;
   public final FrameReleaser frameReleaser;
   public final FrameListener frameListener;
   public final DecodeResult decodeResult;
   public final SparseMap streamFormats;
   public final SparseMap timestamps;
   public final LongQueue timestampQueue;
   public long lastFrameTimestamp;
   public long lastReleaseTime;
   public long lastRenderedTimestamp;
   public VideoSize lastVideoSize;
   public long pendingReleaseTime;

   /**
    * Loops until the queue is empty or the releaser answers 5. Each render or drop removes one
    * timestamp and one pending frame, so the queue and context.pendingFrames must stay the same
    * length and order.
    */
   public final void drainFrames(long positionUs, long elapsedRealtimeUs) {
      HttpClientCall renderer = this.renderer;
      RenderContext context = (RenderContext)renderer.renderContext;

      while(true) {
         LongQueue queue = this.timestampQueue;
         if (queue.size != 0) {
            if (queue.size == 0) {
               Assertions.fail();
               return;
            }

            // The head is only read here; only the render and drop paths remove it.
            long timestamp = ((long[])queue.data)[queue.head];
            // pollFloor takes the entry at or below this timestamp. A value that differs from the
            // last one reports a stream change before the release decision.
            Long streamTimestamp = (Long)this.timestamps.pollFloor(timestamp);
            FrameReleaser releaser = this.frameReleaser;
            if (streamTimestamp != null && streamTimestamp != this.lastRenderedTimestamp) {
               this.lastRenderedTimestamp = streamTimestamp;
               releaser.onStreamChanged(2);
            }

            long time = this.lastRenderedTimestamp;
            releaser = this.frameReleaser;
            DecodeResult result = this.decodeResult;
            int action = releaser.getFrameReleaseAction(timestamp, positionUs, elapsedRealtimeUs, time, false, false, result);
            // Frames that stay queued (4) or end the drain (5) are not reported to the listener.
            if (action != 5 && action != 4) {
               this.frameListener.onFrame(timestamp, result.earlyUs);
            }

            // 0 and 1 render the frame (0 right away), 2 and 3 drop it, 4 leaves it queued, 5 stops draining
            if (action == 0 || action == 1) {
               this.lastFrameTimestamp = timestamp;
               int flag;
               // Action 0 releases at System.nanoTime(), and action 1 at the release time the
               // releaser wrote into result.
               if (action == 0) {
                  flag = 1;
               } else {
                  flag = 0;
               }

               long frameTimestamp = queue.remove();
               VideoSize size = (VideoSize)this.streamFormats.pollFloor(frameTimestamp);

               // The output format is rebuilt only for a known size that differs from the last
               // one, so UNKNOWN never replaces a real size.
               if (size != null && !size.equals(VideoSize.UNKNOWN) && !size.equals(this.lastVideoSize)) {
                  this.lastVideoSize = size;
                  FormatBuilder builder = new FormatBuilder();
                  builder.width = size.width;
                  builder.height = size.height;
                  builder.sampleMimeType = MimeTypes.normalize("video/raw");
                  renderer.outputFormat = new VideoFormat(builder);
                  context.listenerExecutor.execute(new FormatUpdate(renderer, size, 19));
               }

               if (flag != 0) {
                  time = System.nanoTime();
               } else {
                  time = result.releaseTimeNs;
               }

               // The flag is true only when firstFrameState was not yet 3. Setting it to 3 just
               // below makes the first-frame task run once.
               if (releaser.firstFrameState != 3) {
                  flag = 1;
               } else {
                  flag = 0;
               }

               releaser.firstFrameState = 3;
               releaser.clock.getClass();
               releaser.lastReleaseRealtimeUs = TimeUtils.msToUs(SystemClock.elapsedRealtime());
               if (flag != 0 && context.listener != null) {
                  context.listenerExecutor.execute(new RenderTask(renderer, 0));
               }

               VideoFormat format = (VideoFormat)renderer.outputFormat;
               // Falls back to an empty format while no output format has been set.
               if (format == null) {
                  FormatBuilder emptyBuilder = new FormatBuilder();
                  format = new VideoFormat(emptyBuilder);
               }

               context.frameMetadataListener.onFrameAboutToBeRendered(frameTimestamp, time, format, null);
               // Removed in step with queue.remove() above.
               PendingFrame frame = (PendingFrame)context.pendingFrames.remove();
               frame.sink.renderOutputBuffer(frame.decoder, frame.bufferIndex, time);
            } else if (action != 2 && action != 3) {
               if (action != 4) {
                  if (action != 5) {
                     // Any action outside 0 to 5 fails as an illegal state.
                     ErrorUtils.failIllegalState(String.valueOf(action));
                     return;
                  }

                  return;
               }

               this.lastFrameTimestamp = timestamp;
            } else {
               // The drop path removes the timestamp and its pending frame, posts task 1, releases
               // the decoder buffer and counts one dropped frame.
               this.lastFrameTimestamp = timestamp;
               queue.remove();
               context.listenerExecutor.execute(new RenderTask(renderer, 1));
               PendingFrame dropped = (PendingFrame)context.pendingFrames.remove();
               FrameSink sink = dropped.sink;
               VideoDecoder decoder = dropped.decoder;
               int bufferIndex = dropped.bufferIndex;
               Trace.beginSection("dropVideoBuffer");
               decoder.dropOutputBuffer(bufferIndex);
               Trace.endSection();
               sink.updateDroppedCounters(0, 1);
            }
         } else {
            return;
         }
      }
   }

   public VideoRenderLoop(HttpClientCall renderer, FrameReleaser frameReleaser, FrameListener frameListener) {
      this.renderer = renderer;
      this.frameReleaser = frameReleaser;
      this.frameListener = frameListener;
      this.decodeResult = new DecodeResult();
      this.streamFormats = new SparseMap(4, (byte)0);
      this.timestamps = new SparseMap(4, (byte)0);
      LongQueue queue = new LongQueue();
      // capacity is rounded up to a power of two
      int capacity = 16;
      if (Integer.bitCount(16) != 1) {
         capacity = Integer.highestOneBit(15) << 1;
      }
      queue.head = 0;
      queue.tail = -1;
      queue.size = 0;
      queue.data = new long[capacity];
      // The mask is capacity - 1, which is 15 here. It only works as a wrap mask because capacity
      // is a power of two.
      queue.capacityMask = capacity - 1;
      this.timestampQueue = queue;
      this.lastReleaseTime = -9223372036854775807L;
      this.lastVideoSize = VideoSize.UNKNOWN;
      // Starts at Long.MIN_VALUE + 1 and keeps that value until the first frame is rendered,
      // dropped or held.
      this.lastFrameTimestamp = -9223372036854775807L;
      this.pendingReleaseTime = -9223372036854775807L;
   }
}
