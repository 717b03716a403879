package unnamed;

/** The player's message host state: the time typed on its digit keys. */
public final class MessageHostState extends InputState {
}
