package unnamed;

public final class SessionState {
   public SessionHandle session;
   public PlaybackHandle playback;
   public QueueHandle queue;
   public MetadataHandle metadata;
   public Object extra;
   public long timestamp;
}
