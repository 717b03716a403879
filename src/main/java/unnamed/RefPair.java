/*
 * Immutable pair of RefEntry values, with a count and a flag recording whether both slots hold the
 * same object.
 */
package unnamed;

public final class RefPair {
   public final RefEntry first;
   public final RefEntry second;
   public final int count;
   public final boolean identical;

   public RefPair(RefEntry first, RefEntry second, int count) {
      this.first = first;
      this.second = second;
      this.count = count;
      // Compares references, not equals, so two equal but distinct entries give false.
      this.identical = first == second;
   }
}
