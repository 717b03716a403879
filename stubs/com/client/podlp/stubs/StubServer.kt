/*
 * A stand-in for the app's outside hosts, none of which can be reached here: one small HTTP server
 * on 127.0.0.1 that answers from the data files under stubs/data. The app sends its requests here
 * when the system property podlp.hosts holds this server's URL (unnamed/HttpClientProvider.kt); the
 * host a request was meant for comes in the X-Original-Host header.
 *
 * Served so far:
 * - dns.google /resolve?name=HOST&type=TXT: DNS-over-HTTPS JSON with the TXT records of HOST from
 *   stubs/data/dns/txt.txt (the remote config of droid-config.example). While the system property
 *   podlp.stubs.update is "true", the records of stubs/data/dns/update.txt take the place of those
 *   with the same host and key: the config then offers a newer version, with its APK here.
 * - apk.example /PATH: the file stubs/data/apk/PATH (the update's APK, a placeholder).
 * - itunes.apple.com /search?term=TERM&limit=N: the iTunes Search API's JSON (resultCount, results)
 *   with the podcasts of stubs/data/itunes/podcasts.json whose name or artist holds every word of
 *   TERM, ignoring case, at most N of them (50 without limit), in catalogue order.
 * - itunes.apple.com /lookup?id=ID: the iTunes lookup's JSON with the catalogue's podcast of that
 *   trackId (resultCount 0 and no results for an unknown id).
 * - itunes.apple.com /COUNTRY/rss/toppodcasts/limit=N/genre=ID/json: the top-podcasts chart's JSON
 *   (feed.entry) with the catalogue's podcasts whose genreIds hold ID, at most N, in catalogue
 *   order, for any two-letter country.
 * - any other host and path with a file stubs/data/feeds/HOST/PATH: that file, as an RSS feed (the
 *   feeds of the catalogue's podcasts, e.g. https://feeds.example/garden-hour.xml).
 * - images.example /NAME: the image stubs/data/images/NAME (artwork; a small PNG).
 * - media.example PATH.wav: the episodes' audio, made here: a WAV file of a few seconds of a quiet
 *   tone (AUDIO_SECONDS), whole or the byte range asked for. Any other media.example address is
 *   refused (404): garden-hour.xml's oldest episode (000.mp3) is one, a download that fails.
 */
package com.client.podlp.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/** How long each episode's audio lasts. */
const val AUDIO_SECONDS = 5

class StubServer(private val dataDir: File = File("stubs/data"), port: Int = 0) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The value for podlp.hosts. */
    val url: String get() = "http://127.0.0.1:" + server.address.port

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
    }

    fun start(): StubServer = apply { server.start() }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val host = exchange.requestHeaders.getFirst("X-Original-Host")
        val path = exchange.requestURI.path
        when {
            host == "dns.google" && path == "/resolve" -> resolve(exchange)
            host == "itunes.apple.com" && path == "/search" -> searchPodcasts(exchange)
            host == "itunes.apple.com" && path == "/lookup" -> lookup(exchange)
            host == "itunes.apple.com" && TOP_PODCASTS.matches(path) -> topPodcasts(exchange, TOP_PODCASTS.matchEntire(path)!!)
            host == "media.example" && path.endsWith(".wav") -> audio(exchange)
            host == "images.example" && ".." !in path && File(dataDir, "images$path").isFile ->
                send(exchange, 200, "image/png", File(dataDir, "images$path").readBytes())
            host == "apk.example" && ".." !in path && File(dataDir, "apk$path").isFile ->
                send(exchange, 200, "application/vnd.android.package-archive", File(dataDir, "apk$path").readBytes())
            ".." !in path && File(dataDir, "feeds/$host$path").isFile ->
                send(exchange, 200, "application/rss+xml; charset=utf-8", File(dataDir, "feeds/$host$path").readText())
            else -> send(exchange, 404, "text/plain", "no stand-in for $host$path")
        }
    }

    /** Status 0 with the name's records of the asked type (only TXT is kept), 3 (NXDOMAIN) for an unknown name. */
    private fun resolve(exchange: HttpExchange) {
        val query = query(exchange)
        val name = query["name"].orEmpty().trimEnd('.')
        val records = txtRecords()[name]
        val answers = if (records != null && query["type"].equals("TXT", ignoreCase = true)) {
            records.joinToString(",", ",\"Answer\":[", "]") { record ->
                "{\"name\":" + json("$name.") + ",\"type\":16,\"TTL\":300,\"data\":" + json("\"" + record + "\"") + "}"
            }
        } else {
            ""
        }
        val body = "{\"Status\":" + (if (records == null) 3 else 0) + answers + "}"
        send(exchange, 200, "application/dns-json", body)
    }

    /** The catalogue's podcasts matching term, as the iTunes Search API answers (it sends JSON as text/javascript). */
    private fun searchPodcasts(exchange: HttpExchange) {
        val query = query(exchange)
        val words = query["term"].orEmpty().lowercase().split(' ', '+').filter { it.isNotEmpty() }
        val limit = query["limit"]?.toIntOrNull() ?: 50
        val catalogue = Json.parseToJsonElement(File(dataDir, "itunes/podcasts.json").readText()).jsonArray
        val results = catalogue.filter { podcast ->
            val text = listOf("collectionName", "artistName")
                .joinToString(" ") { (podcast as JsonObject)[it]?.jsonPrimitive?.contentOrNull.orEmpty() }
                .lowercase()
            words.isNotEmpty() && words.all { it in text }
        }.take(limit)
        val body = JsonObject(mapOf("resultCount" to JsonPrimitive(results.size), "results" to JsonArray(results)))
        send(exchange, 200, "text/javascript; charset=utf-8", body.toString())
    }

    /** The catalogue's podcast whose trackId is the id asked for, as the iTunes lookup answers. */
    private fun lookup(exchange: HttpExchange) {
        val id = query(exchange)["id"]
        val results = catalogue().filter { (it as JsonObject)["trackId"]?.jsonPrimitive?.contentOrNull == id }
        val body = JsonObject(mapOf("resultCount" to JsonPrimitive(results.size), "results" to JsonArray(results)))
        send(exchange, 200, "text/javascript; charset=utf-8", body.toString())
    }

    /** The chart of a genre: each podcast as the RSS JSON's entry (im:name, im:artist, im:image, id with im:id, category). */
    private fun topPodcasts(exchange: HttpExchange, match: MatchResult) {
        val (_, limit, genre) = match.destructured
        val entries = catalogue().map { it as JsonObject }.filter { podcast ->
            podcast["genreIds"]?.jsonArray?.any { it.jsonPrimitive.contentOrNull == genre } == true
        }.take(limit.toInt()).map { podcast ->
            fun text(key: String) = podcast[key]?.jsonPrimitive?.contentOrNull.orEmpty()
            fun label(value: String) = JsonObject(mapOf("label" to JsonPrimitive(value)))
            val id = text("trackId")
            JsonObject(
                mapOf(
                    "im:name" to label(text("collectionName")),
                    "im:artist" to label(text("artistName")),
                    "summary" to label(""),
                    "im:image" to JsonArray(listOf(label(text("artworkUrl600")))),
                    // The chart names the id as im:id; the app's model reads imId, so both are sent.
                    "id" to JsonObject(mapOf("label" to JsonPrimitive("https://podcasts.example/id$id"),
                        "attributes" to JsonObject(mapOf("im:id" to JsonPrimitive(id), "imId" to JsonPrimitive(id))))),
                    "category" to JsonObject(mapOf("attributes" to JsonObject(mapOf("im:id" to JsonPrimitive(genre),
                        "term" to JsonPrimitive(text("primaryGenreName")))))),
                )
            )
        }
        val body = JsonObject(mapOf("feed" to JsonObject(mapOf("entry" to JsonArray(entries)))))
        send(exchange, 200, "text/javascript; charset=utf-8", body.toString())
    }

    private fun catalogue(): JsonArray = Json.parseToJsonElement(File(dataDir, "itunes/podcasts.json").readText()).jsonArray

    /** Host name to its TXT records, read anew on each query; with podlp.stubs.update, update.txt's replace theirs. */
    private fun txtRecords(): Map<String, List<String>> {
        val records = records("dns/txt.txt")
        if (System.getProperty(UPDATE_PROPERTY) != "true") return records.groupBy({ it.first }, { it.second })
        val update = records("dns/update.txt")
        fun key(record: Pair<String, String>) = record.first + " " + record.second.substringBefore('=')
        val replaced = update.map(::key).toSet()
        return (records.filter { key(it) !in replaced } + update).groupBy({ it.first }, { it.second })
    }

    /** A records file's lines as (host, record). */
    private fun records(name: String): List<Pair<String, String>> =
        File(dataDir, name).readLines()
            .map { it.trim() }
            .filter { it.isNotEmpty() && !it.startsWith("#") }
            .map { it.substringBefore(' ') to it.substringAfter(' ').trim() }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    /** A JSON string literal. */
    private fun json(text: String): String =
        "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\""

    /** The episode audio, honouring a "bytes=START-[END]" range as players ask for when seeking. */
    private fun audio(exchange: HttpExchange) {
        val wav = wav(AUDIO_SECONDS)
        val range = exchange.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.split('-')
        val start = range?.getOrNull(0)?.toIntOrNull() ?: 0
        val end = range?.getOrNull(1)?.toIntOrNull()?.coerceAtMost(wav.size - 1) ?: (wav.size - 1)
        exchange.responseHeaders.set("Content-Type", "audio/wav")
        exchange.responseHeaders.set("Accept-Ranges", "bytes")
        if (range != null) exchange.responseHeaders.set("Content-Range", "bytes $start-$end/${wav.size}")
        exchange.sendResponseHeaders(if (range != null) 206 else 200, (end - start + 1).toLong())
        exchange.responseBody.write(wav, start, end - start + 1)
    }

    /** A mono 16-bit 8 kHz WAV file of a 440 Hz tone at low volume. */
    private fun wav(seconds: Int): ByteArray {
        val rate = 8000
        val samples = rate * seconds
        val buffer = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2)
            .putShort(2).putShort(16)
        buffer.put("data".toByteArray()).putInt(samples * 2)
        for (i in 0 until samples) buffer.putShort((2000 * Math.sin(2 * Math.PI * 440 * i / rate)).toInt().toShort())
        return buffer.array()
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, body: String) = send(exchange, status, type, body.toByteArray())

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

/** The system property that makes the remote config offer a newer version. */
const val UPDATE_PROPERTY = "podlp.stubs.update"

private val TOP_PODCASTS = Regex("/([a-z]{2})/rss/toppodcasts/limit=(\\d+)/genre=(\\d+)/json")

/** Starts the server (on the port given, else a free one) and prints the value for podlp.hosts. */
fun main(args: Array<String>) {
    val server = StubServer(port = args.firstOrNull()?.toInt() ?: 0).start()
    println("-Dpodlp.hosts=" + server.url)
}
