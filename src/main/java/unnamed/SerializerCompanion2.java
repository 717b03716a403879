package unnamed;

public final class SerializerCompanion2 {
   /**
    * Always returns the same mr3.a instance.
    */
   public final hc2 serializer() {
	   return mr3.a;
   }
}
