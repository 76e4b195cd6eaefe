/*
 * Tests WeeklyReviewRules.review, which folds sessions, targets, timed questions and attempts into
 * seven ReviewDay rows plus week totals for the week starting at the given date. The cases place
 * records before and after the week, in Break mode and still running, to show which ones are left
 * out.
 */
package dev.lockin.os.domain

import dev.lockin.os.data.Attempt
import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.QuestionTap
import dev.lockin.os.data.Target
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.LocalDate
import java.time.ZoneOffset

class WeeklyReviewRulesTest {
    private val monday = LocalDate.of(2024, 1, 1)
    /**
     * Epoch milliseconds at the given hour on the day that is day days after monday, in UTC, the
     * same zone passed to review.
     */
    private fun ms(day: Long, hour: Int) = monday.plusDays(day).atTime(hour, 0).toInstant(ZoneOffset.UTC).toEpochMilli()
    /**
     * Sessions run from 10:00 to 11:00 unless still running. The counted study time comes from the
     * minutes argument, not from that hour.
     */
    private fun session(id: String, mode: String, day: Long, minutes: Long, ended: Boolean = true) =
        FocusSession(id, "", mode, ms(day, 10), 0L, minutes * 60_000, endedAt = if (ended) ms(day, 11) else null)
    private fun target(id: String, day: Long, minutes: Int, done: Boolean) = Target(id, id, "", "Theory", minutes, 0, "High", monday.plusDays(day).toString(), done)
    private fun tap(id: String, day: Long) = QuestionTap(id, "s", "b", 1, 0, 0, ms(day, 12))
    private fun attempt(id: String, day: Long, result: String) = Attempt(id, "q", result, 60, ms(day, 12), false)

    @Test fun weekWithStudy() {
        val sessions = listOf(
            session("a", "Theory", 0, 30), session("b", "Questions", 2, 45),
            session("break", "Break", 0, 10), session("live", "Theory", 1, 20, ended = false), session("next", "Theory", 7, 60),
        )
        val targets = listOf(target("t1", 0, 60, true), target("t2", 0, 30, false), target("t3", 7, 90, true))
        val taps = listOf(tap("p1", 0), tap("p2", 6), tap("p3", 7))
        val attempts = listOf(attempt("x1", 1, "Correct"), attempt("x2", 1, "Incorrect"), attempt("x3", 3, "Correct"), attempt("x4", -1, "Correct"))
        val review = WeeklyReviewRules.review(monday, sessions, targets, taps, attempts, ZoneOffset.UTC)
        // Day 0 counts only session a, since the break is left out. t1's 60 minutes and t2's 30
        // make the 90, and the 2 and 1 are those two targets and the one done.
        assertEquals(ReviewDay(monday, 30 * 60_000L, 90, 2, 1), review.days[0])
        assertEquals(45 * 60_000L, review.days[2].studyMs)
        assertEquals(75 * 60_000L, review.studyMs)
        assertEquals(2, review.days.count { it.studyMs > 0 })
        // 50 means one of the two targets in the week is done; a minutes share (60 of 90) would
        // not give 50. t3 on day 7 falls outside the week.
        assertEquals(50, review.completionPercent)
        // p3 on day 7 and x4 on day -1 fall outside the week, leaving 2 timed questions, 3
        // attempts and 2 correct.
        assertEquals(listOf(2, 3, 2), listOf(review.questionsTimed, review.attempts, review.correct))
    }

    @Test fun weekWithoutStudy() {
        val review = WeeklyReviewRules.review(monday.plusWeeks(2), listOf(session("a", "Theory", 0, 30)), listOf(target("t1", 0, 60, true)), emptyList(), emptyList(), ZoneOffset.UTC)
        assertEquals((0L..6L).map { monday.plusWeeks(2).plusDays(it) }, review.days.map { it.date })
        assertEquals(0L, review.studyMs)
        assertEquals(0, review.plannedMinutes)
        // With no targets in the week, completion is null rather than 0.
        assertNull(review.completionPercent)
        assertEquals(listOf(0, 0, 0), listOf(review.questionsTimed, review.attempts, review.correct))
    }
}
