package unnamed;

import android.os.LocaleList;

/**
 * Text that takes locales.
 */
public interface TextProperties {
    void setTextLocales(LocaleList locales);
}
