/*
 * Plain value holder for a headline and subtitle, with no Room annotation, so it is never stored.
 */
package dev.lockin.os.data

data class DailyQuote(
    val headline: String,
    val subtitle: String,
)
