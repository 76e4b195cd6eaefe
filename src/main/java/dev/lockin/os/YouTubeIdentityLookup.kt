/*
 * Turns YouTube channel input and video IDs into sets of normalized channel keys. channel() builds
 * a page path from a handle or youtube.com URL, fetches that page and adds the og:title name and
 * the channel ID to the typed key; plain input returns just its key without any network call.
 * video() asks the oEmbed endpoint for author name and URL and caches each outcome, failures as
 * null, in one shared map. Both run on the IO dispatcher and read responses through fetch, which
 * caps the bytes kept.
 */
package dev.lockin.os

import android.os.SystemClock
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import dev.lockin.os.domain.FocusPlanRules
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object YouTubeIdentityLookup {
    data class Cached(val at: Long, val identities: Set<String>?)

    /**
     * Access order plus the size check makes this an LRU map of at most 128 entries; every access
     * is synchronized because get also reorders entries.
     */
    private val cache = object : LinkedHashMap<String, Cached>(128, 0.75f, true) {
        override fun removeEldestEntry(eldest: Map.Entry<String, Cached>) = size > 128
    }

    suspend fun channel(value: String): Set<String> = withContext(Dispatchers.IO) {
        val key = FocusPlanRules.channelKey(value)
        val handle = value.trim().let { handle ->
            when {
                handle.startsWith("@") -> "@$key"
                handle.contains("youtube.com/", true) -> {
                    val path = runCatching {
                        // A scheme is prepended because without one URI parses the host as part of
                        // the path.
                        URI(if ("://" in handle) handle else "https://$handle").path.trim('/')
                    }.getOrNull() ?: ""
                    if (path.startsWith("channel/") || path.startsWith("c/") || path.startsWith("user/")) {
                        // For example, "youtube.com/channel/UCabc/videos" has the path
                        // "channel/UCabc/videos", which becomes "channel/UCabc"; any other path
                        // falls back to "@key".
                        path.split('/').take(2).joinToString("/")
                    } else "@$key"
                }
                else -> return@withContext setOf(key)
            }
        }
        val result = mutableSetOf(key)
        try {
            // The multi-argument URI constructor percent-encodes the path before it is turned into
            // ASCII.
            val url = URI("https", "www.youtube.com", "/$handle", null).toASCIIString()
            val html = fetch(url, 1024 * 1024)
            Regex("<meta\\b[^>]*property=[\"']og:title[\"'][^>]*>", RegexOption.IGNORE_CASE)
                .find(html)?.value?.let { Regex("content=[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE).find(it)?.groupValues?.get(1) }
                ?.replace("&amp;", "&")?.replace("&#39;", "'")?.replace("&quot;", "\"")
                ?.let { result += FocusPlanRules.channelKey(it) }
            // Only a UC prefix followed by exactly 22 ID characters is accepted.
            Regex("\"externalId\"\\s*:\\s*\"(UC[A-Za-z0-9_-]{22})\"").find(html)?.let { result += "channel/${it.groupValues[1]}" }
        } catch (_: Throwable) {
            // Canonical metadata is additive; the typed channel remains authoritative.
        }
        result.filter { it.isNotBlank() }.toSet()
    }

    suspend fun video(id: String): Set<String>? = withContext(Dispatchers.IO) {
        require(id.matches(Regex("[A-Za-z0-9_-]{11}")))
        val now = SystemClock.elapsedRealtime()
        // Failed lookups are cached for a shorter time than successful ones.
        synchronized(cache) { cache[id] }?.takeIf { now - it.at < if (it.identities == null) 15_000L else 600_000L }?.let { return@withContext it.identities }
        val watch = "https://www.youtube.com/watch?v=$id"
        val identities = runCatching {
            val endpoint = "https://www.youtube.com/oembed?format=json&url=" + URLEncoder.encode(watch, "UTF-8")
            val json = JsonParser.parseString(fetch(endpoint, 64 * 1024)).asJsonObject
            // When both fields are missing or blank the set becomes null, so the result is cached
            // and returned as a failure.
            setOf("author_name", "author_url").mapNotNull { json.get(it)?.takeUnless(JsonElement::isJsonNull)?.asString }
                .map(FocusPlanRules::channelKey).filter { it.isNotBlank() }.toSet().takeIf(Set<String>::isNotEmpty)
        }.getOrNull()
        synchronized(cache) { cache[id] = Cached(now, identities) }
        identities
    }

    private fun fetch(url: String, maxBytes: Int): String =
        (URL(url).openConnection() as HttpURLConnection).run {
            connectTimeout = 4000
            readTimeout = 4000
            // Redirects are not followed, so a 302 or any other non-200 answer fails the check
            // below.
            instanceFollowRedirects = false
            setRequestProperty("User-Agent", "LOCKIN-OS/3.4.44")
            try {
                check(responseCode == 200) { "Metadata unavailable" }
                inputStream.use { input ->
                    ByteArrayOutputStream().also { output ->
                        val buffer = ByteArray(8192)
                        var n: Int
                        // The loop stops at end of stream or once maxBytes is reached, and the
                        // write clamps the last chunk so the output never exceeds maxBytes.
                        while (input.read(buffer).also { n = it }.let { it >= 0 } && output.size() < maxBytes) {
                            output.write(buffer, 0, minOf(n, maxBytes - output.size())) // bounded; never unbounded buffering.
                        }
                    }.toString("UTF-8")
                }
            } finally {
                disconnect()
            }
        }
}
