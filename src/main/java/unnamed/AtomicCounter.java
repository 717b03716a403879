package unnamed;

/** A counter. */
public final class AtomicCounter extends java.util.concurrent.atomic.AtomicInteger {
}
