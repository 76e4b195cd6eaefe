/*
 * Wraps one PillarBreakdown as a two-argument function: the caller supplies a Composer and an Int,
 * and classId picks which of ten pillar functions receives them along with the breakdown. The
 * result is whatever the chosen function returns.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import dev.lockin.os.domain.PillarBreakdown

class PillarBreakdownContent(
    private val breakdown: PillarBreakdown,
    private val classId: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be a Composer and p2 a non-null Int, or the cast throws before any pillar function
     * runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (classId) {
            0 -> pillarHeader(
                breakdown,
                p1 as Composer,
                p2 as Int
            )

            1 -> pillarSummary(
                breakdown,
                p1 as Composer,
                p2 as Int
            )

            2 -> pillarScoreRow(
                breakdown,
                p1 as Composer,
                p2 as Int
            )

            3 -> pillarProgressBar(
                breakdown,
                p1 as Composer,
                p2 as Int
            )

            4 -> pillarDetails(
                breakdown,
                p1 as Composer,
                p2 as Int
            )

            5 -> pillarStudyRow(
                breakdown,
                p1 as Composer,
                p2 as Int
            )

            6 -> pillarQuestionRow(
                breakdown,
                p1 as Composer,
                p2 as Int
            )

            7 -> pillarRevisionRow(
                breakdown,
                p1 as Composer,
                p2 as Int
            )

            // classId 0 through 8 each map to one function, while 9, 42 or a negative value all
            // fall through to pillarFooter.
            8 -> pillarStreakRow(
                breakdown,
                p1 as Composer,
                p2 as Int
            )

            else -> pillarFooter(
                breakdown,
                p1 as Composer,
                p2 as Int
            )
        }
}
