package unnamed;

/** Compose's autofill on Android: its tree of autofill nodes. */
public final class AndroidAutofill {
    public final AutofillTree autofillTree;

    public AndroidAutofill(AutofillTree autofillTree) {
        this.autofillTree = autofillTree;
    }
}
