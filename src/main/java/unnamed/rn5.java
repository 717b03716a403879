package unnamed;

/**
 * A work spec is id and state.
 */
public final class rn5 {
    /** The work spec id. */
    public String a;
    /** Its state. */
    public fn5 b;
}
