package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * A remembered Compose state under both names Java code reads it by: a MutableState and a
 * [StateHolder]. The buffer members of StateHolder are not a snapshot state's.
 */
public final class SnapshotValue extends MutableStateFlow implements MutableState<Object>, StateHolder {
    private final MutableState<Object> state;

    public SnapshotValue(MutableState<Object> state) {
        super(state);
        this.state = state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public Object component1() {
        return state.component1();
    }

    @Override
    public kotlin.jvm.functions.Function1<Object, kotlin.Unit> component2() {
        return state.component2();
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
