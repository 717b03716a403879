package unnamed

import okhttp3.OkHttpClient

/**
 * The app's shared OkHttp client, made on first need: holder.initialize() makes it, client is it
 * afterwards.
 */
object HttpClientProvider {
    lateinit var client: OkHttpClient

    @JvmField
    val holder = Holder()

    class Holder {
        @Synchronized
        fun initialize() {
            if (!::client.isInitialized) client = OkHttpClient()
        }
    }
}
