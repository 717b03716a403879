package unnamed;

import java.util.function.DoubleUnaryOperator;

/** A transfer function as the framework's ColorSpace.Rgb takes it (0 the OETF, 1 the EOTF). */
public final class DoubleOperatorAdapter implements DoubleUnaryOperator {
    private final int kind;
    private final DoubleFunction function;

    public DoubleOperatorAdapter(int kind, DoubleFunction function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public double applyAsDouble(double value) {
        return function.invoke(value);
    }
}
