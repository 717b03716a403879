package unnamed

import io.ktor.client.HttpClient

/** The top-podcasts fetchers' name for the app's Ktor client. */
object HttpClientFactory {
    fun client(): HttpClient = HttpClientProvider.instance.client()
}
