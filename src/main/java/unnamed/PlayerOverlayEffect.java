/*
 * Suspend lambda that, when showPlayer is true, fills SoftKeySlots with the title and subtitle
 * plus center and right actions tied to the player view model and navigation controller. n builds
 * a fresh copy through r for the given continuation and runs its body once with UnitResult.a.
 */
package unnamed;

import com.client.podlp.ui.components.PlayerViewModel;

public final class PlayerOverlayEffect extends SuspendLambdaBase implements TwoArgLambda {
    public final boolean showPlayer;
    public final SoftKeySlots slots;
    public final String title;
    public final String subtitle;
    public final PlayerViewModel viewModel;
    public final AppNavController navController;
    @Override
    public final Object n(Object o1, Object o2) {
        CoroutineScopeAdapter scope = (CoroutineScopeAdapter) o1;
        // r returns a new instance carrying the same fields, so each invocation uses its own
        // continuation.
        PlayerOverlayEffect effect = (PlayerOverlayEffect) r((ContinuationAdapter) o2, scope);
        UnitResult unit = UnitResult.a;
        effect.u(unit);
        return unit;
    }

    @Override
    public final Object u(final Object result) {
        // The resumed result goes through r74.J before any slot is touched.
        r74.J(result);
        boolean x = this.showPlayer;
        UnitResult unit = UnitResult.a;
        // With showPlayer false nothing is written to the slots.
        if (!x) {
            return unit;
        }
        String s = subtitle;
        SoftKeySlots y = slots;
        // Sets the title and subtitle on y first, then registers the center and right handlers by
        // key.
        SoftKeySlots.k(y, null, title, s, 1);
        y.g("center", new vh3(2, viewModel));
        y.g("right", new ng(navController, 10));
        return unit;
    }

    public PlayerOverlayEffect(final boolean showPlayer, final SoftKeySlots slots, final String title, final String subtitle, final PlayerViewModel viewModel, final AppNavController navController, final ContinuationAdapter continuation) {
        super(2, continuation);
        this.showPlayer = showPlayer;
        this.slots = slots;
        this.title = title;
        this.subtitle = subtitle;
        this.viewModel = viewModel;
        this.navController = navController;
    }
    @Override
    public final ContinuationAdapter r(ContinuationAdapter jj, Object t) {
        PlayerViewModel model = viewModel;
        AppNavController n = navController;
        return new PlayerOverlayEffect(
                showPlayer, slots, title, subtitle, model, n, jj);
    }
}
