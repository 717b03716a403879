/*
 * Serves as a value key made of a KeySource, a KeyScope and a String tag. Two keys are equal when
 * all three parts are equal, and the hash is computed once when the key is built.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey {
   public final String tag;
   public final KeySource key;
   public final KeyScope scope;
   /**
    * Computed once from key, scope and tag in that order. It stays valid only as long as the hash
    * codes of key and scope do not change later.
    */
   public final int hash;

   public CacheKey(KeySource key, KeyScope scope, String tag) {
      super();
      this.key = key;
      this.scope = scope;
      this.tag = tag;
      this.hash = Arrays.hashCode(new Object[]{key, scope, tag});
   }

   /**
    * Returns false for null or for any object that is not a CacheKey and true for the same
    * reference. Otherwise key, scope and tag are compared one by one.
    */
   @Override
   public final boolean equals(Object other) {
      if (other != null) {
         if (other != this) {
            if (!(other instanceof CacheKey)) {
               return false;
            }

            CacheKey that = (CacheKey)other;
            if (!Equality.areEqual(this.key, that.key) || !Equality.areEqual(this.scope, that.scope) || !Equality.areEqual(this.tag, that.tag)) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }
}
