package unnamed;

import java.io.Serializable;

public final class Result implements Serializable {

   /**
    * Takes the raw value, not a Result. Returns null for any success value.
    */
   public static final Throwable exceptionOf(Object it) {
      Throwable exception;
      if (it instanceof Failure) {
         exception = ((Failure) it).exception;
      } else {
         exception = null;
      }

      return exception;
   }

   /**
    * Equality and hash depend only on the wrapped value; a null value hashes to 0.
    */
   @Override
   public final boolean equals(Object other) {
      if (other instanceof Result
              && CollectionUtils.areEqual(value, ((Result) other).value)) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int hash;
      if (value == null) {
         hash = 0;
      } else {
         hash = value.hashCode();
      }
      return hash;
   }

   @Override
   public final String toString() {
      String res;
      if (value instanceof Failure) {
         res = ((Failure) value).toString();
      } else {
         res = "Success(" + value + ")";
      }
      return res;
   }

   /**
    * Holds either a Failure or the success value itself.
    */
   public final Object value;

   public Result(Object value) {
      this.value = value;
   }
}
