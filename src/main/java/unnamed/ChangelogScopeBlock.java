package unnamed;

/**
 * Recomposes WhatsNewSheet.
 */
public final class ChangelogScopeBlock implements to1 {
    private final int changed;
    private final do1 onDismiss;

    public ChangelogScopeBlock(int changed, int variant, do1 onDismiss) {
        this.changed = changed;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object n(Object composer, Object ignored) {
        AndroidHelpersKt.WhatsNewSheet(onDismiss, (de0) composer, changed | 1);
        return tc5.a;
    }
}
