/*
 * Hands out the shared SerializerCompanion instance on every call.
 */
package unnamed;

public final class SerializerHolder {

   public final ValueSerializer serializer() {
      return SerializerCompanion.INSTANCE;
   }
}
