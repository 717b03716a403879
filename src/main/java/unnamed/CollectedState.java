package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * A flow collected as Compose state, under both names Java code reads it by: a MutableState and
 * a [StateHolder]. Its value comes from the flow only; the buffer members of StateHolder are not
 * a collected state's.
 */
public final class CollectedState implements MutableState<Object>, StateHolder {
    private final State<Object> state;

    public CollectedState(State<Object> state) {
        this.state = state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        throw new UnsupportedOperationException("a collected flow is set through its flow");
    }

    @Override
    public Object component1() {
        return getValue();
    }

    @Override
    public kotlin.jvm.functions.Function1<Object, kotlin.Unit> component2() {
        return value -> {
            setValue(value);
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public ClockRate getBuffer() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setBuffer(ClockRate buffer) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getOffset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isEnded() {
        throw new UnsupportedOperationException();
    }
}
