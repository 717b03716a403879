/*
 * Hands out the shared PodcastRouteSerializer instance whenever serializer() is called.
 */
package unnamed;

public final class Companion {
   public final AnySerializer serializer() {
      return PodcastRouteSerializer.INSTANCE;
   }
}
