package unnamed;

/** A subscriber's registration. */
public class Subscription {
    public SubscriberRegistry registry;
}
