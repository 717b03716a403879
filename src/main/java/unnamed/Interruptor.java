package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/**
 * Interrupts the thread that runs a blocking call when the call's job is cancelled. State: 0 working,
 * 1 done, 2 interrupting, 3 interrupted.
 */
public final class Interruptor implements Function1<Throwable, Object> {
    public static final AtomicIntegerFieldUpdater<Interruptor> STATE =
            AtomicIntegerFieldUpdater.newUpdater(Interruptor.class, "state");

    private volatile int state;
    private final Thread target = Thread.currentThread();
    public DisposableHandle handle;

    @Override
    public Object invoke(Throwable cause) {
        if (STATE.compareAndSet(this, 0, 2)) {
            target.interrupt();
            state = 3;
        }
        return UnitValue.INSTANCE;
    }

    /** Ends the call: no interrupt comes after this, and a pending one is cleared. */
    public void clearInterrupt() {
        while (true) {
            int current = state;
            if (current == 0) {
                if (STATE.compareAndSet(this, 0, 1)) {
                    if (handle != null) {
                        handle.dispose();
                    }
                    return;
                }
            } else if (current == 2) {
                continue;
            } else {
                Thread.interrupted();
                return;
            }
        }
    }

    public static void invalidState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }
}
