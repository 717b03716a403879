package unnamed;

/** Facts about the running system. */
public final class SystemPropsInfo {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
