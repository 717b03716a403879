package unnamed;

import java.util.Iterator;

public final class TakeSequence implements Sequence, TrimmableSequence {
   public final Sequence source;
   public final int count;

   public TakeSequence(Sequence source, int count) {
      source.getClass();
      this.source = source;
      this.count = count;
      if (count < 0) {
         ArgumentErrors.fail("count must be non-negative, but was ", count, 46);
         throw null;
      }
   }

   public final Sequence take(int n) {
      int total = this.count + n;
      // On overflow, wrap this sequence instead of combining the counts.
      if (total < 0) {
         return new TakeSequence(this, n);
      } else {
         return new TakeSequence(this.source, total);
      }
   }

   public final Iterator iterator() {
      return new TakeSequenceIterator(this);
   }
}
