package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The app's shared OkHttp client, made on first need: holder.initialize() makes it, client is it
 * afterwards. initializer and instance are the same holder under the names other callers use;
 * instance.client() is the Ktor client that runs over that OkHttp client.
 */
object HttpClientProvider {
    lateinit var client: NetworkClient

    @JvmField
    val holder = Holder()

    @JvmField
    val initializer = holder

    @JvmField
    val instance = holder

    class Holder {
        private var ktorClient: HttpClient? = null

        @Synchronized
        fun initialize() {
            if (!HttpClientProvider::client.isInitialized) client = NetworkClient()
        }

        /**
         * The Ktor client over the shared OkHttp client, made on first call. JSON bodies decode
         * into the models, skipping keys they lack; the iTunes API sends its JSON as
         * text/javascript.
         */
        @Synchronized
        fun client(): HttpClient = ktorClient ?: run {
            initialize()
            HttpClient(OkHttp) {
                engine { preconfigured = HttpClientProvider.client }
                install(ContentNegotiation) {
                    val format = Json { ignoreUnknownKeys = true }
                    json(format)
                    json(format, ContentType.Text.JavaScript)
                }
            }.also { ktorClient = it }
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
