/*
 * Extracts a video id from user input and returns null on any failure.
 */
package dev.lockin.os.domain

import java.net.URI
import java.net.URLDecoder
import java.util.Locale
import java.util.regex.Pattern

object YouTubeVideoAddress {
    fun id(input: String?): String? = runCatching {
        val trimmed = input?.trim() ?: return null
        // Inputs containing inner whitespace are rejected.
        if (trimmed.isBlank() || trimmed.any(Char::isWhitespace)) return null
        // Input without a scheme gets https prefixed so URI can parse a host, for example
        // youtube.com/embed/x.
        val uri = URI(if ("://" in trimmed) trimmed else "https://$trimmed")
        if (uri.scheme !in setOf("https", "http")) return null
        val host = uri.host?.lowercase(Locale.ROOT)?.trimEnd('.') ?: return null
        val parts = uri.path.orEmpty().trim('/').split('/')
        val raw = when {
            // Which host matched decides whether the id comes from the path, the query or nothing.
            host == "" || host == "" -> parts.firstOrNull()
            host != "youtube.com" && !host.endsWith(".youtube.com") -> null
            parts.firstOrNull() == "watch" -> uri.rawQuery.orEmpty().split('&')
                .firstOrNull { it.substringBefore('=') == "" }
                ?.substringAfter('=')
                ?.let { URLDecoder.decode(it, "UTF-8") }
            parts.firstOrNull() in setOf("embed", "live") -> parts.getOrNull(1)
            else -> null
        }
        // Any candidate id, however it was found, must match this pattern before it is returned.
        raw?.takeIf { Pattern.compile("").matcher(it).matches() }
    }.getOrNull()
}
