/*
 * Runs one of sixteen no-argument actions chosen by flag on three stored arguments whose types
 * depend on the case. Cases cover a compare-and-set counter update, bring-into-view bounds and
 * request processing, a composer state swap, list mapping, paging clicks, network callback
 * removal, text field state, activity work, list merging, player seeking, and podcast or category
 * navigation with an analytics event. The four-argument constructor always selects case 2.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.os.Bundle;

import com.client.podlp.activity.MainActivity;
import com.client.podlp.models.Podcast;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.ui.components.PlayerViewModel;
import com.client.podlp.ui.navigation.CategoryDetailRoute;
import com.client.podlp.ui.navigation.EpisodeRoute;
import com.client.podlp.ui.navigation.PodcastRoute;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class SwitchedCoroutineTask implements NoArgLambda {

    public final int flag;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * The fourth parameter is not stored; the composer, scope and table fill the three slots.
     */
    public SwitchedCoroutineTask(ComposerAdapter composer, RecomposeScopeRef scope, SlotTableRef table, d33 ignored) {
        this.flag = 2;
        this.firstArg = composer;
        this.secondArg = scope;
        this.thirdArg = table;
    }

    public SwitchedCoroutineTask(Object u, Object v, Object w, int flag) {
        this.flag = flag;
        this.firstArg = u;
        this.secondArg = v;
        this.thirdArg = w;
    }

    @Override
    public final Object b() {

        UnitResult a = UnitResult.a;
        Object w = thirdArg;
        Object v = secondArg;
        Object u = firstArg;
        switch (flag) {
            case 0: {
                or or1 = (or) u;
                b90 holder = (b90) v;
                f34 f = (f34) w;
                or1.a();
                AtomicInteger counter = (wj) holder.w;
                int t1 = f.t;
                // Retries until compareAndSet succeeds; k equals i unless the four bits 27 to 30
                // match f.t, e.g. i = 0x18000005 gives 3, so with t1 = 3 the value becomes
                // 0x18000004.
                while (true) {
                    int i = counter.get();
                    int j = (i >>> 27) & 0xf;
                    boolean matches = j == t1;
                    int k = matches ? i - 1 : i;
                    if (counter.compareAndSet(i, k)) {
                        return a;
                    }
                }
            }

            case 1: {
                dx dx1 = (dx) u;
                // A null bounds makes the case return null without touching the node.
                BoundsRect bounds = dx.C0(dx1, (bb3) v, (e7) w);

                Object o = null;
                if (bounds != null) {
                    BringIntoViewNode hi = dx1.H;
                    // e52.c is called with its message when the node's N equals 0, before the
                    // offset is computed.
                    if (d72.a(hi.N, 0L)) {
                        e52.c("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // The xor flips the highest bit of each 32-bit half of the returned long
                    // before bounds.i uses it.
                    long offset = hi.F0(bounds, hi.N, 0L) ^ 0x8000000080000000L;
                    o = bounds.i(offset);
                }

                return o;
            }
            case 2: {
                ComposerAdapter composer = (ComposerAdapter) u;
                RecomposeScopeRef scope = (RecomposeScopeRef) v;
                SlotTableRef table = (SlotTableRef) w;
                wd0 state = composer.M;
                RecomposeScopeRef previousScope = state.b;
                // Each saved field is restored in a finally block, innermost first, so state.e,
                // the table, o, v and state.b get their earlier values back however the block
                // exits.
                try {
                    state.b = scope;
                    SlotTableRef previousTable = composer.G;
                    int[] previousInts = composer.o;
                    b53 previousValues = composer.v;
                    composer.o = null;
                    composer.v = null;
                    try {
                        composer.G = table;
                        boolean previousFlag = state.e;
                        try {
                            state.e = false;
                            throw null;
                        } finally {
                            state.e = previousFlag;
                        }
                    } finally {
                        composer.G = previousTable;
                        composer.o = previousInts;
                        composer.v = previousValues;
                    }
                } finally {
                    state.b = previousScope;
                }
            }

            case 3: {
                j40 j = (j40) u;
                ps1 source = (ps1) v;
                y4 y = (y4) w;
                oj3 mapper = j.b;
                mapper.getClass();
                List list = source.a();
                return mapper.k(y.h.d, list);
            }

            case 4: {
                BringIntoViewNode hi = (BringIntoViewNode) u;
                qd5 qd = (qd5) v;
                ContainerSize gx1 = (ContainerSize) w;
                ts2 ts = hi.L;
                // Pops requests from the end while their bounds are visible, resuming each with
                // UnitResult.a; a null bounds counts as visible, and the first request out of view
                // stops the loop.
                while (true) {
                    NodeVector requests = (NodeVector) ts.u;
                    int size = requests.v;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        ExceptionThrowers.u("MutableVector is empty.");
                        return null;
                    }
                    // Index of the last request, the one checked and removed this round.
                    size--;
                    BoundsRect bounds = (BoundsRect) ((ei0) requests.t[size]).a.b();
                    boolean visible;
                    if (bounds == null) visible = true;
                    else visible = BringIntoViewNode.D0(hi, bounds, 0L, 0L, 3);
                    if (!visible) {
                        break;
                    }
                    NodeVector remaining = (NodeVector) ts.u;
                    ((ei0) remaining.l(remaining.v - 1)).b.g(a);
                }
                // The M flag is cleared only when K's bounds exist and pass the same visibility
                // test.
                if (hi.M) {
                    BoundsRect bounds = (BoundsRect) hi.K.b();
                    if (bounds != null && BringIntoViewNode.D0(hi, bounds, 0L, 0L, 3)) {
                        hi.M = false;
                    }
                }
                // Always recomputed, whether or not any request was resumed.
                qd.e = BringIntoViewNode.C0(hi, gx1, 0L);
                return a;
            }

            case 5: {
                ClickHandler ij = (ClickHandler) u;
                ReadableState rt = (SettableState) v;
                qj3 qj = (qj3) w;
                if (!((List) rt.getValue()).isEmpty()) {
                    int size = ((List) rt.getValue()).size();
                    int page = qj.g();
                    // Page must lie in [0, size); e.g. size 3 and page 3 skips both the item's
                    // action and ij.e.
                    if (page >= 0 && page < size) {
                        ((p03) ((List) rt.getValue()).get(qj.g())).c.b();
                        ij.e();
                    }
                }
                return a;
            }

            case 6: {
                d34 d = (d34) u;
                ConnectivityManager manager = (ConnectivityManager) v;
                og0 og = (og0) w;
                // The callback is unregistered only when d.t is true.
                if (d.t) {
                    ly1 ly = ly1.q();
                    int level = vm5.a;
                    ly.getClass();
                    manager.unregisterNetworkCallback(og);
                }
                return a;
            }

            case 7: {
                gy0 gy = (gy0) u;
                TextFieldModel ii = (TextFieldModel) v;
                TextFieldContent ng = (TextFieldContent) w;
                TextLayoutValue value = (TextLayoutValue) gy.getValue();
                // Pairs the model's current IntSpan with the layout value before building the zh2
                // result.
                t9 t1 = new t9((IntSpan) ii.e.f.getValue(), value);
                return new zh2(ii, value, ng, t1);
            }

            case 8: {
                SettableState d = (SettableState) u;
                CoroutineScopeAdapter scope = (CoroutineScopeAdapter) v;
                MainActivity activity = (MainActivity) w;
                int theme = MainActivity.defaultTheme;
                // The state is set false before the block is handed to tc2.O with the scope.
                d.setValue(Boolean.FALSE);
                tc2.O(scope, null, null, new MainActivityBlock(activity, null, 1), 3);
                return a;
            }

            case 9: {
                e6 e = (e6) u;
                np4 np = (np4) v;
                kg3 kg = (kg3) w;
                // When e is non-null, np.a gets np.c(e) minus np.t before the head list is taken.
                if (e != null) {
                    np.a(np.c(e) - np.t);
                }

                List head = mp5.q(np, null, np.t, null);
                qd0 last = (qd0) CollectionsHelper.s0(head);
                Integer lastKey;
                if (last != null) {
                    lastKey = last.b;
                } else {
                    lastKey = null;
                }

                List tail = kg.e(lastKey);
                // When tail is non-empty and the head ended with a key, the tail's first entry is
                // replaced by one keeping its a value but with b set to that key; e.g. key 7 and
                // first a 3 gives qd0(3, null, 7).
                if (lastKey != null && !tail.isEmpty()) {
                    qd0 firstEntry = (qd0) CollectionsHelper.j0(tail);
                    List rest = CollectionsHelper.g0(1, tail);
                    int firstValue = firstEntry.a;
                    tail = CollectionsHelper.v0(jm0.G(new qd0(firstValue, null, lastKey)), rest);
                }

                return new pd0(CollectionsHelper.v0(head, tail));
            }

            case 10: {
                PlayerViewModel model = (PlayerViewModel) u;
                hu2 player = (hu2) v;
                ReadableState progress = (SettableState) w;
                SettableStateFlow state = model.sliderMoving;
                Object current;
                // Sets sliderMoving to FALSE whatever it held, retrying on contention.
                do {
                    Object value;
                    current = value = state.getValue();
                    ((Boolean) value).getClass();
                } while (!state.h(current, Boolean.FALSE));
                // Seeks to progress times player.S(), truncated to long; e.g. 0.25 of 200000 gives
                // 50000.
                player.p((long) (((Number) progress.getValue()).floatValue() * player.S()));
                return a;
            }
            case 11: {
                AppNavController nav = (AppNavController) u;
                GenreCategory category = (GenreCategory) v;
                String route = (String) w;
                AppNavController.b(nav, new CategoryDetailRoute(category.a, route));
                return a;
            }
            case 12: {
                Podcast p = (Podcast) u;
                PodcastPageActions viewModel = (PodcastPageActions) v;
                PodcastResultRow result = (PodcastResultRow) w;
                // A non-null podcast takes precedence over the result row; with both null nothing
                // is started.
                if (p != null) {
                    viewModel.getClass();
                    tc2.O(xi5.a(viewModel), null, null, new PodcastViewModelBlock(viewModel, p, null, 19), 3);
                } else if (result != null) {
                    viewModel.getClass();
                    tc2.O(xi5.a(viewModel), null, null, new PodcastViewModelBlock(viewModel, result, null, 20), 3);
                }

                return a;
            }

            case 13: {
                PodcastPageActions viewModel = (PodcastPageActions) u;
                PodcastEpisode ep = (PodcastEpisode) v;
                AppNavController nav = (AppNavController) w;
                viewModel.h(ep);
                AppNavController.b(nav, EpisodeRoute.INSTANCE);
                return a;
            }

            case 14: {
                PodcastPageActions viewModel = (PodcastPageActions) u;
                AppNavController nav = (AppNavController) v;
                PodcastEpisode episode = (PodcastEpisode) ((SettableState) w).getValue();
                if (episode != null) {
                    viewModel.h(episode);
                    AppNavController.b(nav, EpisodeRoute.INSTANCE);
                }
                return a;
            }

            default: {
                PodcastPageActions viewModel = (PodcastPageActions) u;
                PodcastResultRow result = (PodcastResultRow) v;
                AppNavController nav = (AppNavController) w;
                // Primary is always passed to g; the label falls back to primary only when
                // secondary is null, while the route still gets secondary as is.
                String primary = result.b;
                viewModel.g(primary);
                String secondary = result.a;
                String label = secondary == null ? primary : secondary;
                String detail = result.c;
                rr2.C(-1442609257651371990L);
                rr2.C(-1442609300601044950L);
                // result.c must be non-null, since getClass on null throws before the bundle is
                // built.
                detail.getClass();
                // The bundle gets three string entries whose keys and one value come from rr2.C.
                Bundle bundle = new Bundle();
                bundle.putString(rr2.C(-1442609352140652502L), label);
                bundle.putString(rr2.C(-1442609386500390870L), detail);
                bundle.putString(rr2.C(-1442609429450063830L), rr2.C(-1442609485284638678L));
                FirebaseAnalytics analytics = AnalyticsHolder.F;
                // The event is logged only when AnalyticsHolder.F is set; navigation happens
                // either way.
                if (analytics != null) {
                    analytics.logEvent(rr2.C(-1442609519644377046L), bundle);
                }
                AppNavController.b(nav, new PodcastRoute(secondary, primary));
                return a;
            }
        }
    }
}
