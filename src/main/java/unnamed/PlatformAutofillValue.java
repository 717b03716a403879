/*
 * Wraps one framework AutofillValue in a final field that is set once at construction.
 */
package unnamed;

import android.view.autofill.AutofillValue;

/** A framework AutofillValue, held. */
public final class PlatformAutofillValue {
    public final AutofillValue value;

    public PlatformAutofillValue(AutofillValue value) {
        this.value = value;
    }
}
