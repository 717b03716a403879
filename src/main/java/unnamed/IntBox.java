/*
 * Mutable, serializable holder of one int whose string form is just its decimal value.
 */
package unnamed;

import java.io.Serializable;

public final class IntBox implements Serializable {
   public int value;

   public IntBox() {
   }

   public IntBox(int value) {
      this.value = value;
   }

   public final String toString() {
      return String.valueOf(this.value);
   }
}
