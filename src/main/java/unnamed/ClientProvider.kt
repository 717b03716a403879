package unnamed

/** PodcastIndexClient's name for the app's HTTP client provider (HttpClientProvider). */
class ClientProvider {
    fun getClient(): ApiClient = ApiClient(HttpClientProvider.instance.client())

    companion object {
        @JvmField
        val instance = ClientProvider()
    }
}
