package unnamed;

/** Whether an activity's views are attached. */
public final class DisplayState {
    public boolean attached;

    public boolean isAttached() {
        return attached;
    }
}
