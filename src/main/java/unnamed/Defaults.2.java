package unnamed;

public final class Defaults {
   public static final Defaults INSTANCE;
   public static final Lazy dispatcher;

   static {
      StringDecryptor.init(-1442597845923266518L);
      INSTANCE = new Defaults();
      LazyInitializer initializer = new LazyInitializer(22);
      dispatcher = new Lazy(initializer);
   }
}
