package dev.lockin.os

import dev.lockin.os.data.AppUsage
import java.time.LocalDate

/** Minutes of screen time today: Android's own count if it gave one, else the sum of today's app usage. */
fun todayScreenMinutes(usage: List<AppUsage>, systemMinutes: Long?): Long {
    if (systemMinutes != null) return systemMinutes
    val today = LocalDate.now().toString()
    // Integer division truncates, so 119999 ms counts as 1 minute.
    return usage.filter { it.date == today }.sumOf { it.usedMs } / 60000
}
