package dev.lockin.os

/**
 * Data class for app usage.
 *
 * @property packageName The package name of the app.
 * @property label The display name of the app.
 * @property totalTimeMs Total usage time in milliseconds.
 * @property minutes Number of minutes used.
 * @property seconds Number of seconds used.
 * @property formattedTime Human-readable usage time.
 * @property percentageOfTotal Share of total usage.
 * @property isRestricted True if the app is restricted.
 * @property isException True if the app is an exception.
 */
data class AppUsageRecord(
    val packageName: String,
    val label: String,
    val totalTimeMs: Long,
    val minutes: Long,
    val seconds: Long,
    val formattedTime: String,
    val percentageOfTotal: Float = 0f,
    val isRestricted: Boolean = false,
    val isException: Boolean = false
)
