package unnamed;

import java.util.Locale;

/**
 * A locale of a locale list.
 */
public final class LocaleEntry {
    public Locale locale;
}
