package unnamed;

/**
 * Pairs a key with its value. Neither is checked for null.
 */
public final class ValueHolder3 {
   public final Object value;
   public final KeyDescriptor key;

   public ValueHolder3(KeyDescriptor key, Object value) {
      this.key = key;
      this.value = value;
   }
}
