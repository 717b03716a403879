/*
 * Orders decoder buffers first by whether they carry flag 4, then by timeUs, then by offset.
 */
package unnamed;

public final class TimedEvent extends DecoderBuffer implements Comparable {
   public long offset;

   public final int compareTo(Object other) {
      TimedEvent that = (TimedEvent)other;
      // Events without flag 4 sort before events with it, whatever their times.
      if (this.hasFlag(4) != that.hasFlag(4)) {
         if (!this.hasFlag(4)) {
            return -1;
         } else {
            return 1;
         }
      } else {
         // Only the sign of each difference is used; for example, timeUs 100 against 250 gives -1.
         long diff = this.timeUs - that.timeUs;
         if (diff == 0L) {
            diff = this.offset - that.offset;
            if (diff == 0L) {
               return 0;
            }
         }

         if (diff <= 0L) {
            return -1;
         } else {
            return 1;
         }
      }
   }

   public TimedEvent(int mode) {
      super(mode);
   }
}
