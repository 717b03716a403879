/*
 * Holds a ClockRate source, fixed start and end values, and a mutable position starting at 0.
 */
package unnamed;

public final class Segment {
   public final ClockRate source;
   public final long start;
   public final long end;
   public long position;

   public Segment(ClockRate source, long start, long end) {
      this.source = source;
      this.start = start;
      this.end = end;
   }
}
