package unnamed

/**
 * The app's shared OkHttp client, made on first need: holder.initialize() makes it, client is it
 * afterwards. initializer is the same holder under the name other callers use.
 */
object HttpClientProvider {
    lateinit var client: NetworkClient

    @JvmField
    val holder = Holder()

    @JvmField
    val initializer = holder

    class Holder {
        @Synchronized
        fun initialize() {
            if (!::client.isInitialized) client = NetworkClient()
        }

        fun ensureInitialized() = initialize()
    }
}
