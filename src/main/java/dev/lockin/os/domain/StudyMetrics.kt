package dev.lockin.os.domain

import java.time.LocalDate

/** Timer arithmetic for sessions, question blocks and the study streak. */
object StudyMetrics {
    /** Saved time plus, while running, the time since the anchor (never negative). */
    fun elapsed(accumulatedMs: Long, anchor: Long, running: Boolean, now: Long): Long =
        accumulatedMs + if (running) (now - anchor).coerceAtLeast(0L) else 0L

    /** Time spent on one question: from the previous tap's elapsed time to now's, never negative. */
    fun questionDuration(current: Long, previousElapsed: Long): Long = (current - previousElapsed).coerceAtLeast(0L)

    /**
     * Consecutive study days ending today, or ending yesterday while today has no study yet, so the
     * streak is not lost before the day is over.
     */
    fun streak(days: Set<LocalDate>, today: LocalDate): Int {
        var day = if (today in days) today else today.minusDays(1)
        var count = 0
        while (day in days) { count++; day = day.minusDays(1) }
        return count
    }
}
