/*
 * Pairs an owner with a VersionedKey made from the index and 0. Equality holds between any two
 * ScopeKey instances whatever their fields, matching a hashCode taken from the class alone.
 */
package unnamed;

public final class ScopeKey {
   public final xb1 owner;
   public final VersionedKey key;

   public ScopeKey(int index, xb1 owner) {
      this.owner = owner;
      int defaultValue = xg4.a;
      this.key = new VersionedKey(index, 0);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(other instanceof ScopeKey) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return ScopeKey.class.hashCode();
   }
}
