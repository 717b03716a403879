/*
 * Size modifier helpers: a shared fillMaxWidth instance, and h, which wraps
 * SizeModifiers.size(modifier, width, height) in a new ModifierOf.
 */
package unnamed;

/**
 * Size modifiers.
 */
public final class fo4 {
    /** fillMaxWidth(). */
    public static final SizeModifier a = new SizeModifier(SizeModifiers.fillMaxWidth);

    /** size(width, height). */
    public static ChainModifier h(ChainModifier modifier, float width, float height) {
        return new ModifierOf(SizeModifiers.size(modifier, width, height));
    }
}
