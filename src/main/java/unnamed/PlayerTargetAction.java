package unnamed;

/** The right soft key's action on the player (kind 9): leaves the player. */
public final class PlayerTargetAction implements MenuAction {
    private final PlayerTarget target;
    private final int kind;

    public PlayerTargetAction(PlayerTarget target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void perform() {
        target.navController.popBackStack();
    }
}
