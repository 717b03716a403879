package unnamed;

/**
 * Key and value are set once, and neither is checked for null.
 */
public final class KeyedPair {
   public final ks key;
   public final jx3 value;

   public KeyedPair(ks key, jx3 value) {
      this.key = key;
      this.value = value;
   }
}
