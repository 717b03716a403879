package unnamed;

/**
 * A one-argument function.
 */
public interface ListMapper {
    Object invoke(Object value);
}
