/*
 * Holds a KeyDescriptor together with its value; neither is checked for null.
 */
package unnamed;

public final class KeyedValue {
   public final Object value;
   public final KeyDescriptor key;

   public KeyedValue(KeyDescriptor key, Object value) {
      this.key = key;
      this.value = value;
   }
}
