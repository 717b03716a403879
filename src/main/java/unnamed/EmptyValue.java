package unnamed;

public final class EmptyValue extends BaseValue {
    /**
     * EMPTY is a shared instance, created when the class initializes.
     */
    public static final EmptyValue EMPTY = new EmptyValue();
}
