package unnamed;

/** The vector path command that closes the path. */
public final class CloseCmd extends PathCommand {
    public static final CloseCmd INSTANCE = new CloseCmd();

    private CloseCmd() {
    }
}
