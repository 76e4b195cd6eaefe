/*
 * Holds per-day review data and sums its days into weekly totals each time a total is read.
 */
package dev.lockin.os.domain

data class WeekReview(val days: List<ReviewDay>, val questionsTimed: Int, val attempts: Int, val correct: Int) {
    /**
     * Null when no targets exist. Integer division truncates, so 7 done of 9 targets gives 77.
     */
    val completionPercent: Int? get() = if (targets == 0) null else done * 100 / targets
    val done: Int get() = days.sumOf { it.done }
    val targets: Int get() = days.sumOf { it.targets }
    val studyMs: Long get() = days.sumOf { it.studyMs }
    val plannedMinutes: Int get() = days.sumOf { it.plannedMinutes }
}
