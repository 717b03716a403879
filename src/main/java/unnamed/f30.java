package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A compiled-form suspend block (scope, continuation). Kind 7 is MeasurementProvider's storeInput,
 * which hands it the provider but not the request: its body is not in the tree.
 */
public final class f30 implements Function2<Object, Object, Object> {
    private final Object first;
    private final Object second;
    private final int kind;

    public f30(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("f30 kind " + kind + " is not in the tree");
    }
}
