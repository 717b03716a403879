package unnamed;

/**
 * Holds one value. The callers (DispatchTask, SwitchedSuspendLambda) create it empty and then assign
 * value, so value is a mutable Object and there is also a no-argument constructor.
 */
public final class ValueHolder {
    public Object value;

    public ValueHolder() {
    }

    /**
     * value is stored without a null check.
     */
    public ValueHolder(Payload value) {
        this.value = value;
    }

    /**
     * Returns the same shared serializer instance on every call.
     */
    public final ValueSerializer serializer() {
        return ValueSerializerImpl.INSTANCE;
    }
}
