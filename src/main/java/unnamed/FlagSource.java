package unnamed;

/**
 * A flag source.
 */
public final class FlagSource {
}
