package unnamed;

/** The app's navigation controller as DispatchTask holds it. */
public final class NavHandle {
    public final AppNavController navigator;

    public NavHandle(AppNavController navigator) {
        this.navigator = navigator;
    }

    public static void navigate(NavHandle handle, Object route) {
        handle.navigator.navigate(route);
    }
}
