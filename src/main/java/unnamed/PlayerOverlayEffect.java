package unnamed;

import com.client.podlp.ui.components.PlayerViewModel;

/**
 * Coroutine body that fills the overlay slots only when showPlayer is true. Otherwise it returns
 * without touching slots.
 */
public final class PlayerOverlayEffect extends ny4 implements to1 {
    public final boolean showPlayer;
    public final jr4 slots;
    public final String title;
    public final String subtitle;
    public final PlayerViewModel viewModel;
    public final n83 navController;
    @Override
    public final Object n(Object o1, Object o2) {
        xk0 scope = (xk0) o1;
        PlayerOverlayEffect effect = (PlayerOverlayEffect) r((jj0) o2, scope);
        tc5 unit = tc5.a;
        effect.u(unit);
        return unit;
    }

    @Override
    public final Object u(final Object result) {
        r74.J(result);
        boolean x = this.showPlayer;
        tc5 unit = tc5.a;
        if (!x) {
            return unit;
        }
        String s = subtitle;
        jr4 y = slots;
        jr4.k(y, null, title, s, 1);
        // After the title and subtitle are set, the "center" slot gets the view model action and
        // the "right" slot the navigation action.
        y.g("center", new vh3(2, viewModel));
        y.g("right", new ng(navController, 10));
        return unit;
    }

    public PlayerOverlayEffect(final boolean showPlayer, final jr4 slots, final String title, final String subtitle, final PlayerViewModel viewModel, final n83 navController, final jj0 continuation) {
        super(2, continuation);
        this.showPlayer = showPlayer;
        this.slots = slots;
        this.title = title;
        this.subtitle = subtitle;
        this.viewModel = viewModel;
        this.navController = navController;
    }
    @Override
    public final jj0 r(jj0 jj, Object t) {
        PlayerViewModel model = viewModel;
        n83 n = navController;
        return new PlayerOverlayEffect(
                showPlayer, slots, title, subtitle, model, n, jj);
    }
}
