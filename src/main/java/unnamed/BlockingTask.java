package unnamed;

/** A blocking call run so that cancelling its job interrupts it (SubscribeCoroutine case 4). */
public final class BlockingTask {
    public Object target;
}
