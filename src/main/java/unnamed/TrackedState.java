package unnamed;

/** A state whose value a key handler reads. */
public interface TrackedState extends StateHolder {
    @Override
    Object getValue();
}
