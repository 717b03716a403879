package unnamed;

public final class ValueHolder {
    public final Payload value;

    /**
     * value is stored without a null check.
     */
    public ValueHolder(Payload value) {
        this.value = value;
    }
}
