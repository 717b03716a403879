package unnamed;

public final class Companion {
   /**
    * Returns the same PodcastRouteSerializer.INSTANCE on every call.
    */
   public final hc2 serializer() {
      return PodcastRouteSerializer.INSTANCE;
   }
}
