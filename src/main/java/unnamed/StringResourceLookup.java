/*
 * Reads string resources by id for Java code through StringResources, and k fills format
 * placeholders from args.
 */
package unnamed;

/**
 * stringResource.
 */
public final class StringResourceLookup {
    public static String j(int id, ComposerAdapter composer) {
        return StringResources.stringResource(id, composer);
    }

    public static String k(int id, Object[] args, ComposerAdapter composer) {
        // If args hold fewer values than the text has placeholders, String.format throws
        // MissingFormatArgumentException.
        return String.format(StringResources.stringResource(id, composer), args);
    }
}
