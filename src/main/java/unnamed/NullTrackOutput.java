/*
 * Sample output that throws away everything it receives. Metadata, duration and format calls do
 * nothing, and parsed data is skipped past. Data from an InputReader is read into a scratch buffer
 * and dropped, and readData returns the byte count so callers can keep moving through the input.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import java.io.EOFException;

public final class NullTrackOutput implements SampleOutput {
   /**
    * Scratch space overwritten on every read; its 4096-byte size caps how much one readData call
    * consumes.
    */
   public final byte[] buffer = new byte[4096];

   @Override
   public final void sampleMetadata(long timeUs, int flags, int size, int offset, SampleCrypto crypto) {
   }

   @Override
   public final void sampleData(ParsableByteArray data, int length, int part) {
      data.skipBytes(length);
   }

   @Override
   public final int sampleData(InputReader input, int length, boolean allowEndOfInput) {
      return this.readData(input, length, allowEndOfInput);
   }

   @Override
   public final void setDuration(long durationUs) {
   }

   @Override
   public final void sampleBytes(int length, ParsableByteArray data) {
      data.skipBytes(length);
   }

   @Override
   public final int readData(InputReader input, int length, boolean allowEndOfInput) {
      try {
         byte[] buffer = this.buffer;
         // Reads at most min(4096, length) bytes; e.g. a length of 10000 reads up to 4096, and the
         // caller must call again for the rest.
         int read = input.read(buffer, 0, Math.min(buffer.length, length));
         // -1 means the input has ended. That is an error unless allowEndOfInput is true, in which
         // case -1 is returned to the caller.
         if (read == -1) {
            if (!allowEndOfInput) {
               throw new EOFException();
            }
            return -1;
         }
         return read;
      } catch (Throwable thrown) {
         // Any throwable, including the checked EOFException, is rethrown unchanged through
         // sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void format(TrackFormat format) {
   }

   // Rethrows checked exceptions that the interface method does not declare.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
