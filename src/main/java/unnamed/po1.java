package unnamed;

/**
 * A one-argument function.
 */
public interface po1 {
    Object invoke(Object value);
}
