/*
 * Casts an untyped value to AutofillValue, so any other type throws ClassCastException.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class AutofillCompat {
    public static AutofillValue asAutofillValue(Object value) {
        return (AutofillValue) value;
    }

    private AutofillCompat() {
    }
}
