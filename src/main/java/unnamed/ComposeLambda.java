package unnamed;

public final class ComposeLambda implements to1 {
   public final String tag;
   public final fo1 source;
   public final z13 format;
   public final boolean enabled;
   public final k45 listener;
   public final dd2 decoder;
   public final cd2 encoder;
   public final boolean flag;
   public final int width;
   public final int height;
   public final r85 timing;
   public final or4 policy;
   public final ic0 config;
   public final fo1 fallback;
   public final d53 mode;

   /**
    * The trailing changed argument is not stored.
    */
   public ComposeLambda(String tag, fo1 source, z13 format, boolean enabled, k45 listener, dd2 decoder, cd2 encoder, boolean flag, int width, int height, r85 timing, fo1 fallback, d53 mode, or4 policy, ic0 config, int changed) {
      this.tag = tag;
      this.source = source;
      this.format = format;
      this.enabled = enabled;
      this.listener = listener;
      this.decoder = decoder;
      this.encoder = encoder;
      this.flag = flag;
      this.width = width;
      this.height = height;
      this.timing = timing;
      this.fallback = fallback;
      this.mode = mode;
      this.policy = policy;
      this.config = config;
   }

   @Override
   public final Object n(Object composer, Object changed) {
      de0 composerValue = (de0)composer;
      ((Number)changed).intValue();
      int flags = jp0.T(1);
      kt.a(this.tag, this.source, this.format, this.enabled, this.listener, this.decoder, this.encoder, this.flag, this.width, this.height, this.timing, this.fallback, this.mode, this.policy, this.config, composerValue, flags);
      return tc5.a;
   }
}
