package unnamed;

/**
 * Always hands out the same StaticLifecycle instance.
 */
public final class ConstantLifecycleOwner implements LifecycleHolder {
    @Override // unnamed.LifecycleHolder
    public final LifecycleRef getLifecycle() {
        return StaticLifecycle.INSTANCE;
    }
}
