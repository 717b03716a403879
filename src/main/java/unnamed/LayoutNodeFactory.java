package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A node factory: the real runtime's factory it holds, which the composer's createNode calls.
 */
public class LayoutNodeFactory implements Function0<Object> {
    private final Function0<?> create;

    public LayoutNodeFactory(Object create) {
        this.create = (Function0<?>) create;
    }

    @Override
    public Object invoke() {
        return create.invoke();
    }
}
