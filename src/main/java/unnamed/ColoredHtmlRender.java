/*
 * Restart block for StyledText: when Compose calls it, it runs StyledText again with the captured
 * text, span parameters and changed mask, then returns Unit.
 */
package unnamed;

/**
 * Recomposes StyledText.
 */
public final class ColoredHtmlRender implements TwoArgLambda {
    private final String text;
    private final TextSpanParams params;
    private final int changed;

    public ColoredHtmlRender(String text, TextSpanParams params, int changed) {
        this.text = text;
        this.params = params;
        this.changed = changed;
    }

    @Override
    public Object n(Object composer, Object ignored) {
        // OR-ing in 1 sets the mask's low bit for this re-run.
        AndroidHelpersKt.StyledText(text, params, (ComposerAdapter) composer, changed | 1);
        return UnitResult.a;
    }
}
