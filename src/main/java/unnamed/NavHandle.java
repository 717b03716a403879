package unnamed;

/** The app's navigation controller as DispatchTask2 holds it. */
public final class NavHandle {
    public final n83 navigator;

    public NavHandle(n83 navigator) {
        this.navigator = navigator;
    }

    public static void navigate(NavHandle handle, Object route) {
        handle.navigator.navigate(route);
    }
}
