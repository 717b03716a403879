package unnamed;

import androidx.navigation.NavDestination;

import kotlin.ResultKt;
import kotlin.reflect.KClass;

/** Kotlin runtime checks as compiled-form code calls them. */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    /** Throws the exception a failed resumption carries; any other result passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** True when the destination is the one of the given route class. */
    public static boolean matchesRoute(RouteDestination destination, KClass route) {
        return NavDestination.Companion.hasRoute(destination.destination, route);
    }
}
