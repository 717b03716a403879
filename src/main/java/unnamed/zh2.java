/*
 * Groups a text field model, a layout value, field content and a t9 pair in four final fields that
 * the constructor sets.
 */
package unnamed;

/** A text layout result (compiled-form library internal). */
public final class zh2 {
    public final TextFieldModel a;
    public final TextLayoutValue b;
    public final TextFieldContent c;
    public final t9 d;

    public zh2(TextFieldModel a, TextLayoutValue b, TextFieldContent c, t9 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
