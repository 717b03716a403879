package unnamed;

/**
 * The flag configuration.
 */
public final class PhenotypeConfig {
    public static final FlagSource flags = new FlagSource();
}
