package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A node factory: the real runtime's factory it holds, which the composer's createNode calls.
 */
public class ze0 implements Function0<Object> {
    private final Function0<?> create;

    public ze0(Object create) {
        this.create = (Function0<?>) create;
    }

    @Override
    public Object invoke() {
        return create.invoke();
    }
}
