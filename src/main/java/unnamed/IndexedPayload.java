/*
 * Pairs an index, which the parent IndexedEntry keeps, with a payload object and an int code.
 */
package unnamed;

public final class IndexedPayload extends IndexedEntry {
    public final Object payload;
    public final int code;

    public IndexedPayload(int code, int index, Object payload) {
        super(index);
        this.payload = payload;
        this.code = code;
    }
}
