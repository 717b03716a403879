package unnamed;

import java.util.List;

public final class ListConsumer implements ConsumerCallback, ProviderCallback {
   public final int kind;
   public final List items;

   public ListConsumer(int kind, ImmutableItemList items) {
      this.kind = kind;
      this.items = items;
   }

   @Override
   public void accept(Object listener) {
      List items = this.items;
      ((ItemListener) listener).onItemsChanged(items);
   }

   @Override
   public Object handle(androidx.media3.session.c session, ControllerHandle controller, int index) {
      int kind = this.kind;
      List items = this.items;
      switch (kind) {
         case 1:
            return session.l(controller, items);
         default:
            return session.l(controller, items);
      }
   }
}
