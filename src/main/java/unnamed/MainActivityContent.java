/*
 * Builds the main activity's composable content as a two-argument lambda chosen by variant. Any
 * variant other than 0 provides a LinkUriHandler that wraps the current UriHandlerAdapter and the
 * activity, then composes a variant 0 instance inside it. Variant 0 remembers a navigation
 * controller, stores it on the activity, watches the top back-stack entry and matches its
 * destination against a fixed list of route classes. An edge-to-edge flag read from an annotation
 * on the matched route class then decides how AppTheme lays out the MainScreenLambda.
 */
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
 * Stateless apart from variant and activity, so a new instance is cheap to build inside a
 * composition, as the default branch does.
 */
public final class MainActivityContent implements TwoArgLambda {
    public final int variant;
    public final MainActivity activity;

    public MainActivityContent(MainActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object n(Object first, Object second) {
        int variant = this.variant;
        UnitResult unit = UnitResult.a;
        ca4 empty = EmptySlot.a;
        MainActivity activity = this.activity;
        // Starts true and is cleared in one place, when no annotated edge-to-edge route is found.
        boolean edgeToEdge = true;
        switch (variant) {
            case 0:
                {
                    ComposerAdapter composer = (ComposerAdapter) first;
                    int changed = (Integer) second;
                    int theme = MainActivity.defaultTheme;
                    // composer.T gets bit 0 of changed and whether the low two bits differ from 2;
                    // for example changed = 2 gives (0, false), in which case the else branch
                    // calls composer.W instead of building content.
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        k93[] inputs = new k93[0];
                        Context context = (Context) composer.j(k8.b);
                        Object[] inputsCopy = Arrays.copyOf(inputs, 0);
                        // The saver pairs a save lambda with a restore lambda that needs the
                        // context, so the nav state can be stored and rebuilt.
                        NavStateSaver saveLambda = new NavStateSaver(1, (byte) 0);
                        NavStateRestorer restoreLambda = new NavStateRestorer(6, context);
                        LambdaSaver saver = new LambdaSaver(saveLambda, restoreLambda, 14);
                        // Remember pattern: the stored slot from composer.Q is reused unless the
                        // context changed or the slot still holds the EmptySlot.a marker, as on
                        // the first pass; then a new factory is built and saved with m0.
                        boolean contextChanged = composer.h(context);
                        Object factory = composer.Q();
                        if (contextChanged || factory == empty) {
                            factory = new NavControllerFactory(4, context);
                            composer.m0(factory);
                        }
                        // Called with an empty inputs array, so only the saver and the remembered
                        // factory decide whether the controller is created or restored.
                        AppNavController navController = (AppNavController) oj3.I(inputsCopy, saver, (NoArgLambda) factory, composer, 0, 4);
                        // The activity keeps the latest controller so code outside the composition
                        // can navigate with it.
                        activity.routeNavigator = navController;
                        ListFlow backStackFlow = navController.b.z;
                        // Turns the back-stack flow into composed state of its top entry; the
                        // entry is null when the stack is empty.
                        StackEntry entry = (StackEntry) StateFactories.a(new TopEntryFlow(backStackFlow), null, null, composer, 48, 2).getValue();
                        KClassRef routeClass = null;
                        DestinationNode destination;
                        if (entry != null) {
                            destination = entry.u;
                        } else {
                            destination = null;
                        }

                        // Find which route class the current destination belongs to
                        matchRoute: {
                            if (destination != null) {
                                int x = DestinationNode.x;
                                if (r74.v(destination, KClassRefs.a(HomeScreenRoute.class))) {
                                    routeClass = KClassRefs.a(HomeScreenRoute.class);
                                    break matchRoute;
                                }
                            }

                            if (destination != null) {
                                int x = DestinationNode.x;
                                if (r74.v(destination, KClassRefs.a(SearchRoute.class))) {
                                    routeClass = KClassRefs.a(SearchRoute.class);
                                    break matchRoute;
                                }
                            }

                            if (destination != null) {
                                int x = DestinationNode.x;
                                if (r74.v(destination, KClassRefs.a(PodcastRoute.class))) {
                                    routeClass = KClassRefs.a(PodcastRoute.class);
                                    break matchRoute;
                                }
                            }

                            if (destination != null) {
                                int x = DestinationNode.x;
                                if (r74.v(destination, KClassRefs.a(EpisodeRoute.class))) {
                                    routeClass = KClassRefs.a(EpisodeRoute.class);
                                    break matchRoute;
                                }
                            }

                            if (destination != null) {
                                int x = DestinationNode.x;
                                if (r74.v(destination, KClassRefs.a(PlayerRoute.class))) {
                                    routeClass = KClassRefs.a(PlayerRoute.class);
                                    break matchRoute;
                                }
                            }

                            if (destination != null) {
                                int x = DestinationNode.x;
                                if (r74.v(destination, KClassRefs.a(SettingsRoute.class))) {
                                    routeClass = KClassRefs.a(SettingsRoute.class);
                                    break matchRoute;
                                }
                            }

                            if (destination != null) {
                                int x = DestinationNode.x;
                                if (r74.v(destination, KClassRefs.a(AboutRoute.class))) {
                                    routeClass = KClassRefs.a(AboutRoute.class);
                                    break matchRoute;
                                }
                            }

                            if (destination != null) {
                                int x = DestinationNode.x;
                                if (r74.v(destination, KClassRefs.a(CategoriesListRoute.class))) {
                                    routeClass = KClassRefs.a(CategoriesListRoute.class);
                                    break matchRoute;
                                }
                            }

                            if (destination != null) {
                                int x = DestinationNode.x;
                                if (r74.v(destination, KClassRefs.a(CategoryDetailRoute.class))) {
                                    routeClass = KClassRefs.a(CategoryDetailRoute.class);
                                    break matchRoute;
                                }
                            }

                            if (destination != null) {
                                int x = DestinationNode.x;
                                if (r74.v(destination, KClassRefs.a(RecommendedPodcastsRoute.class))) {
                                    routeClass = KClassRefs.a(RecommendedPodcastsRoute.class);
                                    break matchRoute;
                                }
                            }

                            if (destination != null) {
                                int x = DestinationNode.x;
                                if (r74.v(destination, KClassRefs.a(SearchEpisodesRoute.class))) {
                                    routeClass = KClassRefs.a(SearchEpisodesRoute.class);
                                }
                            }
                        }

                        j84 annotation;
                        // Edge-to-edge holds only when a route matched, its class carries the j84
                        // annotation and isEdgeToEdge returns true; for example SettingsRoute
                        // without the annotation gives false.
                        if (routeClass == null || (annotation = (j84) hf6.g0(routeClass).getAnnotation(j84.class)) == null
                                || !annotation.isEdgeToEdge()) {
                            edgeToEdge = false;
                        }

                        // The destination and flag are passed to both the theme and the main
                        // screen lambda, so both use the same route decision.
                        AppTheme.a(false, false, edgeToEdge, activity.softkeyBarState, ga5.P(648883645, new MainScreenLambda(activity, destination, edgeToEdge, navController), composer), composer, 24576, 3);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            default:
                {
                    ComposerAdapter composer = (ComposerAdapter) first;
                    int changed = (Integer) second;
                    int theme = MainActivity.defaultTheme;
                    // Same skip test as variant 0; the content below runs only when composer.T
                    // allows it.
                    if (composer.T(changed & 1, (changed & 3) != 2)) {
                        // Default variant: reads the current value of local and provides an LinkUriHandler
                        // built from it and the activity.
                        CompositionLocalAdapter local = af0.r;
                        UriHandlerAdapter current = (UriHandlerAdapter) composer.j(local);
                        // The LinkUriHandler is rebuilt only when the current handler changes or
                        // the slot is still empty, so the wrapped handler follows the outer one.
                        boolean currentChanged = composer.f(current);
                        Object provided = composer.Q();
                        if (currentChanged || provided == empty) {
                            provided = new LinkUriHandler(current, activity);
                            composer.m0(provided);
                        }

                        // Provides the wrapper through local and composes a variant 0 instance
                        // beneath it, so variant 0 sees the wrapped handler.
                        hf6.d(local.a((LinkUriHandler) provided), ga5.P(-263365522, new MainActivityContent(activity, 0), composer), composer, 56);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
        }
    }
}
