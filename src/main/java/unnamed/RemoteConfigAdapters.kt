package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.client.podlp.provider.DnsAnswer
import com.client.podlp.provider.DnsResponse
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/*
 * The call forms RemoteConfigManager (and AlignmentViewModel) use for kotlinx coroutines and
 * DataStore, each handing on to the real library.
 */

/** The remote-config file; one DataStore per process. */
val Context.configStore: DataStore<Preferences> by preferencesDataStore(name = "remote_config")

/** The store's data flow. */
fun DataStore<Preferences>.b(): Flow<Preferences> = data

/** Edits the store in one transaction. */
suspend fun DataStore<Preferences>.u(transform: suspend (MutablePreferences) -> Unit): Preferences = edit(transform)

/** The first value of a flow. */
suspend fun <T> B(flow: Flow<T>): T = flow.first()

/** The stored value for key, or null. */
fun <T> Preferences.c(key: Preferences.Key<T>): T? = get(key)

/** A preferences key by name; the stored value's own type decides how it is written. */
@Suppress("UNCHECKED_CAST")
fun <T> preferencesKey(name: String): Preferences.Key<T> =
    androidx.datastore.preferences.core.stringPreferencesKey(name) as Preferences.Key<T>

/** The string as an Int, or null when it is not one. */
fun String.D(): Int? = toIntOrNull()

/** A coroutine mutex: a() locks (suspending), c(owner) unlocks. */
class CoroutineMutex private constructor(private val mutex: Mutex) {
    suspend fun a() = mutex.lock()

    fun c(owner: Any?) = mutex.unlock(owner)

    companion object {
        @JvmStatic
        fun a(): CoroutineMutex = CoroutineMutex(Mutex())
    }
}

/** A MutableStateFlow with the short setters: k(expect, update) and i(update). */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class SettableStateFlow<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    /** With a null expect the value is set unconditionally; otherwise a compare-and-set. */
    @Suppress("UNCHECKED_CAST")
    fun k(expect: Any?, update: T): Boolean =
        if (expect == null) {
            value = update
            true
        } else {
            compareAndSet(expect as T, update)
        }

    fun i(update: T) {
        value = update
    }

    /** compareAndSet. */
    fun h(expect: T, update: T): Boolean = compareAndSet(expect, update)
}

object StateFlows {
    @JvmStatic
    fun <T> a(initial: T): SettableStateFlow<T> = SettableStateFlow(initial)
}

/** A read-only view of a state flow; state is the flow it reads. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ReadonlyStateFlow<T>(@JvmField val state: StateFlow<T>) : StateFlow<T> by state

/**
 * Kind 29 reads the remote configuration published as TXT records of a host: a DNS-over-HTTPS
 * JSON query, each record "KEY=VALUE". Any failure throws; the caller treats that as no config.
 */
class ly1(val kind: Int) {
    suspend fun s(host: String): Map<String, String> {
        // With HOSTS_PROPERTY set the query goes to the local stand-in, naming the resolver's host.
        val localHosts = System.getProperty(HOSTS_PROPERTY)
        val resolver = URL(DOH_RESOLVER)
        val base = if (localHosts == null) DOH_RESOLVER else localHosts.trimEnd('/') + resolver.path
        val url = URL("$base?name=" + URLEncoder.encode(host, "UTF-8") + "&type=TXT")
        val body = withContext(Dispatchers.IO) {
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                connection.setRequestProperty("Accept", "application/dns-json")
                if (localHosts != null) connection.setRequestProperty(ORIGINAL_HOST_HEADER, resolver.host)
                check(connection.responseCode == 200) { "DNS query failed: " + connection.responseCode }
                connection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                connection.disconnect()
            }
        }
        val response = parseDnsResponse(body)
        val config = LinkedHashMap<String, String>()
        if (response.status != 0) return config
        for (answer in response.answer.orEmpty()) {
            if (answer.type != TXT) continue
            val text = answer.data.replace("\" \"", "").trim('"')
            val eq = text.indexOf('=')
            if (eq > 0) config[text.substring(0, eq)] = text.substring(eq + 1)
        }
        return config
    }

    companion object {
        /** Alignment.CenterVertically and Alignment.Start, as compiled-form rows and columns take them. */
        @JvmField
        val E = yt()

        @JvmField
        val G: Any? = androidx.compose.ui.Alignment.Start

        /** The library's logger, as the network watcher reads it before unregistering. */
        @JvmStatic
        fun q(): ly1 = logger

        private val logger = ly1(0)

        private const val DOH_RESOLVER = "https://dns.google/resolve"
        private const val TXT = 16

        /** DoH JSON names its fields Status, Answer and TTL; the models' names are matched case-blind. */
        private fun parseDnsResponse(body: String): DnsResponse {
            val root = Json.parseToJsonElement(body).jsonObject
            val answers = root.field("answer")?.jsonArray?.map { element ->
                val item = element.jsonObject
                DnsAnswer(
                    item.field("name")!!.jsonPrimitive.content,
                    item.field("type")!!.jsonPrimitive.int,
                    item.field("ttl")!!.jsonPrimitive.int,
                    item.field("data")!!.jsonPrimitive.content,
                )
            }
            return DnsResponse(root.field("status")!!.jsonPrimitive.int, answers)
        }

        private fun JsonObject.field(name: String) = entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value
    }
}
