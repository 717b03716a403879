package unnamed;

import android.content.Context;

import com.client.podlp.activity.MainActivity;
import com.client.podlp.ui.navigation.AboutRoute;
import com.client.podlp.ui.navigation.CategoriesListRoute;
import com.client.podlp.ui.navigation.CategoryDetailRoute;
import com.client.podlp.ui.navigation.EpisodeRoute;
import com.client.podlp.ui.navigation.HomeScreenRoute;
import com.client.podlp.ui.navigation.PlayerRoute;
import com.client.podlp.ui.navigation.PodcastRoute;
import com.client.podlp.ui.navigation.RecommendedPodcastsRoute;
import com.client.podlp.ui.navigation.SearchEpisodesRoute;
import com.client.podlp.ui.navigation.SearchRoute;
import com.client.podlp.ui.navigation.SettingsRoute;

import java.util.Arrays;

/**
 * Composable body picked by variant. Variant 0 builds the navigation controller and decides
 * edge-to-edge. Any other variant provides a local value and composes variant 0 inside it.
 */
public final class MainActivityContent implements to1 {
    public final int variant;
    public final MainActivity activity;

    public MainActivityContent(MainActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object n(Object first, Object second) {
        int variant = this.variant;
        tc5 unit = tc5.a;
        ca4 empty = vd0.a;
        MainActivity activity = this.activity;
        boolean edgeToEdge = true;
        switch (variant) {
            case 0:
                {
                    de0 composer = (de0) first;
                    int changed = (Integer) second;
                    int theme = MainActivity.defaultTheme;
                    // When the composer reports this group can be skipped, only W() runs and
                    // nothing below is recomposed.
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        k93[] inputs = new k93[0];
                        Context context = (Context) composer.j(k8.b);
                        Object[] inputsCopy = Arrays.copyOf(inputs, 0);
                        li2 saveLambda = new li2(1, (byte) 0);
                        ei2 restoreLambda = new ei2(6, context);
                        l23 saver = new l23(saveLambda, restoreLambda, 14);
                        // The factory is cached in the composer slot. It is rebuilt only when the
                        // context changes or the slot still holds the empty marker, as on first
                        // composition.
                        boolean contextChanged = composer.h(context);
                        Object factory = composer.Q();
                        if (contextChanged || factory == empty) {
                            factory = new ch1(4, context);
                            composer.m0(factory);
                        }
                        // The controller is created with no extra inputs and restored through the
                        // saver built from the two lambdas.
                        n83 navController = (n83) oj3.I(inputsCopy, saver, (do1) factory, composer, 0, 4);
                        // The activity keeps the controller from the latest composition that
                        // reaches this line.
                        activity.routeNavigator = navController;
                        km4 backStackFlow = navController.b.z;
                        // The back stack is collected as state with a null initial value. Until
                        // the first emission, entry is null and so is destination.
                        o73 entry = (o73) ih4.a(new e14(backStackFlow), null, null, composer, 48, 2).getValue();
                        r60 routeClass = null;
                        f83 destination;
                        if (entry != null) {
                            destination = entry.u;
                        } else {
                            destination = null;
                        }

                        // Find which route class the current destination belongs to
                        matchRoute: {
                            if (destination != null) {
                                int x = f83.x;
                                if (r74.v(destination, k34.a(HomeScreenRoute.class))) {
                                    routeClass = k34.a(HomeScreenRoute.class);
                                    break matchRoute;
                                }
                            }

                            if (destination != null) {
                                int x = f83.x;
                                if (r74.v(destination, k34.a(SearchRoute.class))) {
                                    routeClass = k34.a(SearchRoute.class);
                                    break matchRoute;
                                }
                            }

                            if (destination != null) {
                                int x = f83.x;
                                if (r74.v(destination, k34.a(PodcastRoute.class))) {
                                    routeClass = k34.a(PodcastRoute.class);
                                    break matchRoute;
                                }
                            }

                            if (destination != null) {
                                int x = f83.x;
                                if (r74.v(destination, k34.a(EpisodeRoute.class))) {
                                    routeClass = k34.a(EpisodeRoute.class);
                                    break matchRoute;
                                }
                            }

                            if (destination != null) {
                                int x = f83.x;
                                if (r74.v(destination, k34.a(PlayerRoute.class))) {
                                    routeClass = k34.a(PlayerRoute.class);
                                    break matchRoute;
                                }
                            }

                            if (destination != null) {
                                int x = f83.x;
                                if (r74.v(destination, k34.a(SettingsRoute.class))) {
                                    routeClass = k34.a(SettingsRoute.class);
                                    break matchRoute;
                                }
                            }

                            if (destination != null) {
                                int x = f83.x;
                                if (r74.v(destination, k34.a(AboutRoute.class))) {
                                    routeClass = k34.a(AboutRoute.class);
                                    break matchRoute;
                                }
                            }

                            if (destination != null) {
                                int x = f83.x;
                                if (r74.v(destination, k34.a(CategoriesListRoute.class))) {
                                    routeClass = k34.a(CategoriesListRoute.class);
                                    break matchRoute;
                                }
                            }

                            if (destination != null) {
                                int x = f83.x;
                                if (r74.v(destination, k34.a(CategoryDetailRoute.class))) {
                                    routeClass = k34.a(CategoryDetailRoute.class);
                                    break matchRoute;
                                }
                            }

                            if (destination != null) {
                                int x = f83.x;
                                if (r74.v(destination, k34.a(RecommendedPodcastsRoute.class))) {
                                    routeClass = k34.a(RecommendedPodcastsRoute.class);
                                    break matchRoute;
                                }
                            }

                            if (destination != null) {
                                int x = f83.x;
                                if (r74.v(destination, k34.a(SearchEpisodesRoute.class))) {
                                    routeClass = k34.a(SearchEpisodesRoute.class);
                                }
                            }
                        }

                        // edgeToEdge stays true only when the matched route class carries a j84
                        // annotation whose isEdgeToEdge() is true. Unmatched routes and routes
                        // without the annotation get false.
                        j84 annotation;
                        if (routeClass == null || (annotation = (j84) hf6.g0(routeClass).getAnnotation(j84.class)) == null
                                || !annotation.isEdgeToEdge()) {
                            edgeToEdge = false;
                        }

                        // destination may still be null here and is passed to MainScreenLambda as
                        // is.
                        r45.a(false, false, edgeToEdge, activity.n0, ga5.P(648883645, new MainScreenLambda(activity, destination, edgeToEdge, navController), composer), composer, 24576, 3);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            default:
                {
                    de0 composer = (de0) first;
                    int changed = (Integer) second;
                    int theme = MainActivity.defaultTheme;
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        // Default variant: reads the current value of local and provides an eq2
                        // built from it and the activity.
                        du4 local = af0.r;
                        xd5 current = (xd5) composer.j(local);
                        boolean currentChanged = composer.f(current);
                        Object provided = composer.Q();
                        // The provided value is cached. It is rebuilt only when current changes or
                        // on first composition.
                        if (currentChanged || provided == empty) {
                            provided = new eq2(current, activity);
                            composer.m0(provided);
                        }

                        // The content wrapped by the provider is variant 0 of this same class.
                        hf6.d(local.a((eq2) provided), ga5.P(-263365522, new MainActivityContent(activity, 0), composer), composer, 56);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
        }
    }
}
