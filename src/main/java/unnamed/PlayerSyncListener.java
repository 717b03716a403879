package unnamed;

public final class PlayerSyncListener extends ModifierNode implements PlayerEventNode {
   public Mapper controller;

   @Override
   public final void onStart() {
   }

   @Override
   public final void onPlayerEvent(PlayerEvent event) {
      this.controller.apply(event);
      event.acknowledge();
   }
}
