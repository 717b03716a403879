package unnamed;

import android.os.ConditionVariable;

/** A latch a thread waits on (block) until another opens it. */
public final class BlockingLatch extends ConditionVariable {
}
