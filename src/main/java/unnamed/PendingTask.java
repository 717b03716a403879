package unnamed;

/** The captured value of SubscribeCoroutine case 7, whose body only throws. */
public final class PendingTask {
}
