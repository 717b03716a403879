package unnamed;

/** How SubscribeCoroutine case 6 picks a view controller. */
public final class DisplayOptions {
    public boolean enabled;
    public boolean legacy;
}
