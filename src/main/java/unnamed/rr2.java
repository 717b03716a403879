// Stand-in for the hidden-string member of rr2. It decodes nothing: each id stays hidden, and the
// value returned only names the id it was given, never the text behind it.
// Only C is here; the other rr2 members the tree calls (rr2.e, rr2.f, ...) come later.
package unnamed;

public final class rr2 {
    private rr2() {
    }

    /** Returns a placeholder that names the id, not the hidden text. */
    public static String C(long id) {
        return "rr2#" + id;
    }

    /** ImageBitmap(width, height, config); its compiled-form caller is not reached. */
    public static BitmapImage f(int width, int height, int config) {
        throw new UnsupportedOperationException();
    }

    /**
     * The main scaffold's player overlay (PlayerLambda): while it is visible and an episode is
     * loaded, the soft keys play or pause (centre) and open the player (right), PlayerOverlayEffect.
     */
    public static void e(AppNavController navController, AlignmentViewModel slots, AppNavController hostState, Object contentState, com.client.podlp.ui.components.PlayerViewModel playerViewModel, Object extra, boolean visible, NoArgLambda onAction, ComposerAdapter composer, int changed) {
        MainPlayerOverlayKt.playerOverlay(slots, hostState, (kotlinx.coroutines.flow.StateFlow) contentState, playerViewModel, visible, composer);
    }
}
