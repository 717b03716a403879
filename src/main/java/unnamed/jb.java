/*
 * Semantics function for a selection handle; its constructor stores none of the state, start or
 * isStart arguments.
 */
package unnamed;

/**
 * A selection handle's semantics.
 */
public final class jb implements UnaryFunction {
    public jb(jd3 state, boolean start, boolean isStart) {
    }

    @Override
    public Object c(Object value) {
        throw new UnsupportedOperationException();
    }
}
