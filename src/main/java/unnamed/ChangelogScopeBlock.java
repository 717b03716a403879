/*
 * Restart block for WhatsNewSheet: when Compose calls it with a composer, it runs WhatsNewSheet
 * again with the captured onDismiss and changed mask, ignores its second argument and returns
 * Unit.
 */
package unnamed;

/**
 * Recomposes WhatsNewSheet.
 */
public final class ChangelogScopeBlock implements TwoArgLambda {
    private final int changed;
    private final NoArgLambda onDismiss;

    public ChangelogScopeBlock(int changed, int variant, NoArgLambda onDismiss) {
        this.changed = changed;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object n(Object composer, Object ignored) {
        // OR-ing in 1 sets the mask's low bit for this re-run.
        AndroidHelpersKt.WhatsNewSheet(onDismiss, (ComposerAdapter) composer, changed | 1);
        return UnitResult.a;
    }
}
