/*
 * Builds a seven-day review starting at date. For each day it totals study time from finished
 * sessions that are not Break sessions, and it counts the targets planned and done that day. It
 * then counts question taps, attempts and correct attempts in the same window. Timestamps are
 * mapped to calendar days in the given zone.
 */
package dev.lockin.os.domain

import dev.lockin.os.data.Attempt
import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.QuestionTap
import dev.lockin.os.data.Target
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

object WeeklyReviewRules {
    /**
     * Converts epoch millis to a calendar date in zone, so the same instant can fall on different
     * days in different zones.
     */
    private fun dayOf(zone: ZoneId, millis: Long): LocalDate =
        Instant.ofEpochMilli(millis).atZone(zone).toLocalDate()

    fun review(
        date: LocalDate,
        sessions: List<FocusSession>,
        targets: List<Target>,
        taps: List<QuestionTap>,
        attempts: List<Attempt>,
        zone: ZoneId
    ): WeekReview {
        // Inclusive end, so date..to spans seven days, for example the 1st to the 7th.
        val to = date.plusDays(6)
        val days = (0..6).map { offset ->
            val day = date.plusDays(offset.toLong())
            // Targets are matched on their stored date string against the ISO form of day, such as
            // 2024-03-05.
            val dayTargets = targets.filter { it.date == day.toString() }
            // A session is assigned to a day only by its start time, so one that crosses midnight
            // counts fully on its start day.
            val dayTime = sessions.filter {
                it.mode != "Break" && it.endedAt != null && dayOf(zone, it.startedAt) == day
            }
            ReviewDay(
                date = day,
                studyMs = dayTime.sumOf { it.accumulatedMs.coerceAtLeast(0) },
                plannedMinutes = dayTargets.sumOf { it.minutes },
                targets = dayTargets.size,
                done = dayTargets.count { it.done }
            )
        }
        val weekAttempts = attempts.filter { dayOf(zone, it.timestamp) in date..to }
        return WeekReview(
            days = days,
            questionsTimed = taps.count { dayOf(zone, it.timestamp) in date..to },
            attempts = weekAttempts.size,
            correct = weekAttempts.count { it.result == "Correct" }
        )
    }
}
