package unnamed;

// Logger and client plugin definition for plain-text request/response handling.
public abstract class PlainTextPlugin {
    public static final zn2 logger = bo2.b("io.ktor.client.plugins.HttpPlainText");
    public static final k70 plugin;

    static {
        wx1 configFactory = wx1.A;
        fw1 body = new fw1(4);
        // The plugin key HttpPlainText matches the last segment of the logger name.
        plugin = new k70("HttpPlainText", configFactory, body);
    }
}
