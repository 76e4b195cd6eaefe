/*
 * Applies per-app limits: schedule windows decide whether a package is exempt right now, usage
 * records count opens and continuous use to set blocks, and wake alarms get their next firing time
 * and a countdown label. Usage state is passed in and returned as AppUsage copies, with opens kept
 * as a comma-separated string of timestamps, so callers must store the returned value. onOpen and
 * onTick share blockedUntil and extend it with maxOf, so a longer block is never shortened.
 */
package dev.lockin.os.domain

import dev.lockin.os.data.AppUsage
import dev.lockin.os.data.ScheduleWindow
import dev.lockin.os.data.WakeAlarm
import java.time.Duration
import java.time.LocalDate
import java.time.ZonedDateTime

object PersonalRules {
    const val OPEN_WINDOW = 30 * 60_000L
    const val CONTINUOUS_LIMIT = 10 * 60_000L
    const val OPEN_BLOCK = 60 * 60_000L
    const val SHORT_BLOCK = 30 * 60_000L
    /**
     * Unknown statuses fall back to percent, capped to 0–100 and scaled to a quarter, so 80 gives
     * 0.2.
     */
    fun completion(status:String,percent:Int)=when(status){"Strong"->1.0;"Practised","Revising"->0.9;"Understood"->.6;"Learning"->.3;"NeedsRevision"->.4;else->(percent.coerceIn(0,100)/100.0)*.25}
    fun isAllowedTime(pkg: String, windows: List<ScheduleWindow>, now: ZonedDateTime = ZonedDateTime.now()): Boolean {
        // Only enabled windows for this package or a wildcard, in an exempt mode, can allow use.
        val applicableActive = windows.filter { it.enabled && (it.packageName == pkg || it.packageName=="*" || it.packageName=="ALL_APPS") && isExemptMode(it.mode) }
        if (applicableActive.isEmpty()) return false

        val today = now.toLocalDate().toString()
        val directToday = applicableActive.filter { it.specificDate == today }
        if (directToday.isNotEmpty()) {
            // One deny entry dated today overrides every allow window.
            if (directToday.any { it.denyOnDate }) return false
        }

        // Without a date-specific entry for today, use recurring windows plus yesterday's overnight ones
        val specificToday = if (directToday.isNotEmpty()) directToday else {
            val yesterdayStr = now.toLocalDate().minusDays(1).toString()
            // A window dated yesterday is kept only if it wraps past midnight, as in start 1320
            // and end 120.
            applicableActive.filter { it.specificDate.isBlank() || (it.specificDate == yesterdayStr && it.startMinute > it.endMinute) }
        }

        val allow = specificToday.filter { !it.denyOnDate }
        return allow.map {
            val days = if (it.specificDate.isNotBlank()) {
                // A dated window applies only on its own weekday, and an unparsable date yields
                // day 0 instead of throwing.
                setOf(runCatching { LocalDate.parse(it.specificDate).dayOfWeek.value }.getOrDefault(0))
            } else {
                // Entries that are not numbers are dropped, so "1,x,5" gives {1, 5}.
                it.days.split(',').mapNotNull { d -> d.toIntOrNull() }.toSet()
            }
            AccessWindow(days, it.startMinute, it.endMinute)
        }.any { w -> w.contains(now) }
    }

    fun isExemptMode(mode: String): Boolean {
        val m = mode.trim().lowercase()
        // Substring match, so "Break time" counts, while "custom" must match exactly.
        return m.contains("allowed") || m.contains("free") || m.contains("break") || m.contains("no limit") || m.contains("exempt") || m == "custom"
    }

    fun nextAlarm(alarm: WakeAlarm, now: ZonedDateTime = ZonedDateTime.now()): ZonedDateTime {
        val days = alarm.days.split(',').mapNotNull { it.toIntOrNull() }
        // Finds the first time strictly after now, from today up to seven days ahead, on an
        // allowed weekday, and an empty day list allows every day.
        return (0..7).map { now.toLocalDate().plusDays(it.toLong()).atTime(alarm.hour, alarm.minute).atZone(now.zone) }
            .firstOrNull { it > now && (days.isEmpty() || days.contains(it.dayOfWeek.value)) } ?: 
            (0..7).map { now.toLocalDate().plusDays(it.toLong() + 7).atTime(alarm.hour, alarm.minute).atZone(now.zone) }.first { days.isEmpty() || days.contains(it.dayOfWeek.value) }
    }

    fun onOpen(usage: AppUsage, now: Long, isExempt: Boolean = false): AppUsage {
        if (isExempt) return usage.copy(usedMs = 0L)
        // While blocked, opens are not recorded and the block is not extended.
        if (usage.blockedUntil > now) return usage.copy(usedMs = 0L) // Don't count opens while blocked
        // Opens older than the 30-minute window are pruned each time.
        val opens = openings(usage.opens, now) + now
        // The seventh open within 30 minutes starts a one-hour block.
        val block = if (opens.size >= 7) maxOf(usage.blockedUntil, now + OPEN_BLOCK) else usage.blockedUntil
        return usage.copy(usedMs = 0L, opens = opens.joinToString(","), blockedUntil = block)
    }

    fun onTick(usage: AppUsage, elapsedMs: Long, now: Long, isExempt: Boolean = false): AppUsage {
        if (isExempt) return usage.copy(usedMs = 0L)
        // Each tick adds at most 5 s and negative gaps add nothing, so the 10-minute limit takes
        // at least 120 ticks.
        val next = usage.usedMs + elapsedMs.coerceIn(0L, 5_000L)
        return if (next >= CONTINUOUS_LIMIT) usage.copy(usedMs = 0L, blockedUntil = maxOf(usage.blockedUntil, now + SHORT_BLOCK))
        else usage.copy(usedMs = next)
    }

    /**
     * Keeps timestamps in (now − 30 min, now], so future values are dropped.
     */
    fun openings(raw: String, now: Long): List<Long> = raw.split(',').mapNotNull { it.toLongOrNull() }.filter { now - OPEN_WINDOW + 1 <= it && it <= now }

    fun timeUntilNextAlarm(alarm: WakeAlarm, now: ZonedDateTime = ZonedDateTime.now()): String {
        if (!alarm.enabled) return "Off"
        val next = nextAlarm(alarm, now)
        val duration = Duration.between(now, next)
        var minutes = duration.toMinutes()
        if (minutes < 0) minutes = 0
        // For example, 1563 minutes gives 1 day, 2 h and 3 min and reads "In 1d 2h".
        val days = minutes / (24 * 60)
        minutes %= 24 * 60
        val hours = minutes / 60
        minutes %= 60
        return when {
            days > 0 -> "In ${days}d ${hours}h"
            hours > 0 -> "In ${hours}h ${minutes}m"
            minutes > 0 -> "In ${minutes}m"
            else -> "In < 1m"
        }
    }
}
