// Stand-in for the app's hidden-string helper. It decodes nothing: each id stays hidden, and the
// value returned only names the id it was given, never the text behind it.
package unnamed;

public final class EncodedStrings {
    private EncodedStrings() {
    }

    /** Returns a placeholder that names the id, not the hidden text. */
    public static String decode(long id) {
        return "EncodedStrings#" + id;
    }
}
