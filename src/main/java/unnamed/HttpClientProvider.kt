package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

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

/**
 * The setting that points the app's requests at the local stand-in server (stubs/): a system
 * property holding its base URL, for example http://127.0.0.1:8080. Absent, the real hosts are
 * called.
 */
const val HOSTS_PROPERTY = "podlp.hosts"

/** The header that carries the host a request was meant for when it goes to the stand-in. */
const val ORIGINAL_HOST_HEADER = "X-Original-Host"

/**
 * While HOSTS_PROPERTY is set, sends each request to the stand-in: its scheme, host and port
 * become the stand-in's, path and query stay, and the original host goes in ORIGINAL_HOST_HEADER.
 */
object LocalHostsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val base = System.getProperty(HOSTS_PROPERTY)?.toHttpUrl() ?: return chain.proceed(chain.request())
        val request = chain.request()
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(
            request.newBuilder().url(url).header(ORIGINAL_HOST_HEADER, request.url.host).build()
        )
    }
}
