package unnamed;

/**
 * A value builder that DatabaseOperation is work-manager cases fill.
 */
public interface ValueBuilder {
    /** Sets the value of a field. */
    void b(Object field, Object value);
}
