/*
 * Writes one boolean toggle into a DataStore MutablePreferences when invoked as a two-argument
 * function. The first argument is cast to MutablePreferences, and kind chooses which key gets
 * enabled. It returns Unit straight away, so the edit completes without suspending.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;

/**
 * A settings toggle's write into the preferences store, by kind: 1 usage analytics, 2 deleting
 * played downloads, 3 auto-download.
 */
public final class TogglePreference implements Function2<Object, Object, Object>, SuspendFunction {
    public final boolean enabled;
    public final int kind;

    public TogglePreference(boolean enabled, Continuation<?> completion, int kind) {
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object preferences, Object completion) {
        MutablePreferences prefs = (MutablePreferences) preferences;
        switch (kind) {
            case 1:
                prefs.set(PreferenceKeys.ANALYTICS, enabled);
                break;
            case 2:
                prefs.set(PreferenceKeys.AUTO_DELETE, enabled);
                break;
            // Any kind other than 1 or 2 writes the auto-download key, so kind 3 and kind 0 both
            // land here.
            default:
                prefs.set(PreferenceKeys.AUTO_DOWNLOAD, enabled);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
