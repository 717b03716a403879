/*
 * Builds two shared color values once, at class load: a default scheme provider and an accent pair
 * of a color and its 0.4-alpha form.
 */
package unnamed;

public abstract class PodcastColors {
    public static final SchemeProvider defaultScheme;
    public static final AccentColors accent;

    static {
        defaultScheme = new SchemeProvider(new LazyInitializer(7));
        long color = SharedUtils.colorOf(4282550004L);
        accent = new AccentColors(color, Colors.withAlpha(0.4F, color));
    }
}
