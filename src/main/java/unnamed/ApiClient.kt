package unnamed

import io.ktor.client.HttpClient

/** The directory clients' HTTP client: the app's Ktor client (real). */
class ApiClient(@JvmField val real: HttpClient)
