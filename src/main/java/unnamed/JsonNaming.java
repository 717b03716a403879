/*
 * Static-only holder; validate takes a format and a type descriptor and returns nothing.
 */
package unnamed;

/** JSON naming checks. */
public final class JsonNaming {
    private JsonNaming() {
    }

    public static void validate(JsonFormat format, TypeDescriptor descriptor) {
    }
}
