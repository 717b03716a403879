package unnamed;

/**
 * A one-argument function.
 */
public interface UnaryFunction {
    Object c(Object value);
}
