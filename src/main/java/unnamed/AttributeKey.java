/*
 * Immutable key made of a non-blank name and an AttributeType, compared and hashed on both fields,
 * so it can index hash-based maps and sets.
 */
package unnamed;

public final class AttributeKey {
   public final String name;
   public final AttributeType type;

   @Override
   public final int hashCode() {
      // Hashes the same two fields that equals compares, so equal keys always hash alike: the
      // type's hash plus 31 times the name's hash.
      return this.type.hashCode() + this.name.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "AttributeKey: ".concat(this.name);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AttributeKey) {
            AttributeKey that = (AttributeKey)other;
            if (this.name.equals(that.name) && this.type.equals(that.type)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public AttributeKey(String name, AttributeType type) {
      this.name = name;
      this.type = type;
      // Both fields are assigned before this check, so a blank name is rejected through ErrorUtils
      // only after they are set.
      if (Strings.isBlank(name)) {
         ErrorUtils.failIllegalArgument("Name can't be blank");
         throw null;
      }
   }
}
