package dev.lockin.os

import dev.lockin.os.data.AppUsage
import java.time.LocalDate

/** Minutes of screen time today: the override if set, else the sum of today's app usage. */
fun todayScreenMinutes(app: List<AppUsage>, settingsOverride: Long?): Long {
    if (settingsOverride != null) return settingsOverride
    val today = LocalDate.now().toString()
    // Integer division truncates, so 119999 ms counts as 1 minute.
    return app.filter { it.date == today }.sumOf { it.usedMs } / 60000
}
