/*
 * Draws circular progress indicators through ThemeAdapters.progressIndicator by passing it the
 * progress, size, colour and track colour.
 */
package unnamed;

public final class zx3 {
    /** CircularProgressIndicator with a progress. */
    public static void c(NoArgLambda progress, SizeModifier size, long color, long trackColor, int strokeCap, float gap, Object modifier, ComposerAdapter composer, int changed, int defaults) {
        ThemeAdapters.progressIndicator(progress, size, color, trackColor, composer);
    }

    /** CircularProgressIndicator, indeterminate. */
    public static void d(SizeModifier size, long color, long trackColor, int strokeCap, float gap, ComposerAdapter composer, int changed, int defaults) {
        // This passes null where c passes its progress lambda. Stroke cap, gap and the flag ints
        // are not passed on.
        ThemeAdapters.progressIndicator(null, size, color, trackColor, composer);
    }
}
