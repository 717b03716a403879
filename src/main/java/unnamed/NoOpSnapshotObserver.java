/*
 * A single shared ig4 whose f callback does nothing.
 */
package unnamed;

public final class NoOpSnapshotObserver extends ig4 {
    public static final NoOpSnapshotObserver INSTANCE = new NoOpSnapshotObserver();

    @Override
    public final void f() {
    }
}
