package unnamed;

/**
 * stringResource.
 */
public final class uf4 {
    public static String j(int id, de0 composer) {
        return StringResources.stringResource(id, composer);
    }

    public static String k(int id, Object[] args, de0 composer) {
        return String.format(StringResources.stringResource(id, composer), args);
    }
}
