package unnamed;

/** A set of subscribers, told when it becomes empty. */
public abstract class SubscriberRegistry {
    public final Object lock = new Object();
    public final java.util.Set subscribers = new java.util.LinkedHashSet();
    public abstract void onEmpty();
}
