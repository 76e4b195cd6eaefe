package dev.lockin.os.domain

import java.time.ZonedDateTime

/**
 * A weekly time window: ISO days (Monday=1..Sunday=7) and minutes of the day, start inclusive and
 * end exclusive. A window whose start is after its end passes midnight: it begins on one of its
 * days and ends the next morning.
 */
data class AccessWindow(val days: Set<Int>, val startMinute: Int, val endMinute: Int) {
    fun contains(now: ZonedDateTime): Boolean {
        val minute = now.hour * 60 + now.minute
        val day = now.dayOfWeek.value
        if (startMinute <= endMinute) return day in days && minute >= startMinute && minute < endMinute
        return (day in days && minute >= startMinute) || (now.minusDays(1).dayOfWeek.value in days && minute < endMinute)
    }
}
