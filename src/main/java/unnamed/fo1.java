package unnamed;

/**
 * A one-argument function.
 */
public interface fo1 {
    Object c(Object value);
}
