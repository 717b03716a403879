package unnamed;

/**
 * A value builder that DatabaseOperation is work-manager cases fill.
 */
public interface qg4 {
    /** Sets the value of a field. */
    void b(Object field, Object value);
}
