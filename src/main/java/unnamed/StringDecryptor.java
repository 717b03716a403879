// Stand-in for the app's hidden-string helper. It decodes nothing: each id stays hidden, and the
// value returned only names the id it was given, never the text behind it.
package unnamed;

public final class StringDecryptor {
    private StringDecryptor() {
    }

    /** Returns a placeholder that names the id, not the hidden text. */
    public static String decrypt(long id) {
        return "StringDecryptor#" + id;
    }

    /** Called once from Defaults' static block; the stand-in has nothing to set up. */
    public static void init(long id) {
    }
}
