package unnamed;

public final class ValueHolder {
    /**
     * Returns the same shared serializer instance on every call.
     */
    public final ValueSerializer serializer() {
        return ValueSerializerImpl.INSTANCE;
    }
}
