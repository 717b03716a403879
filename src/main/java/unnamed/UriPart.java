/*
 * Enum with exactly two constants, PATH and QUERY, in that order.
 */
package unnamed;

public enum UriPart {
    PATH,
    QUERY;

    UriPart() {
    }
}
