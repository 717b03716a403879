package unnamed;

/** The layout code's atomic counter (compiled-form library internal). */
public class wj extends java.util.concurrent.atomic.AtomicInteger {
}
