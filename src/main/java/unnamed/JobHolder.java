package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the one job launched last (SubscribeCoroutine case 1). */
public final class JobHolder {
    public final AtomicReference current = new AtomicReference();
}
