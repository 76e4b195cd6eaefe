/*
 * Wraps thirteen scoped composable bodies in one Function3 that captures a single value. p1 to p3
 * are the layout scope, the Composer and an Int. invoke() casts the captured value and the scope
 * to what the chosen body expects, then forwards them in that order.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import dev.lockin.os.InstalledApp
import dev.lockin.os.SystemRingtoneItem
import dev.lockin.os.data.Attempt
import dev.lockin.os.data.QuestionBlock
import dev.lockin.os.data.SessionDetail
import dev.lockin.os.data.Topic
import dev.lockin.os.data.TopicProgress
import dev.lockin.os.domain.PillarBreakdown
import dev.lockin.os.domain.WeekReview

// Emits the row or column content selected by classId for the captured value.
class FocusDeskScopedContent(
    val captured: Any?,
    val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Ids 0, 1, 2, 4, 5, 6 and 7 need a RowScope in p1, while ids 3 and 8 to 11, and every other
     * id, need a ColumnScope; passing the wrong scope throws at the cast.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? = when (classId) {
        0 -> questionBlockRowContent(
            captured as QuestionBlock,
            p1 as RowScope,
            p2 as Composer,
            p3 as Int
        )

        1 -> installedAppRowContent(
            captured as InstalledApp,
            p1 as RowScope,
            p2 as Composer,
            p3 as Int
        )

        2 -> sessionDetailRowContent(
            captured as SessionDetail,
            p1 as RowScope,
            p2 as Composer,
            p3 as Int
        )

        // Here the captured value is a one-argument function, checked only as Function1 and not by
        // its parameter or result types.
        3 -> homeColumnContent(
            captured as Function1<*, *>,
            p1 as ColumnScope,
            p2 as Composer,
            p3 as Int
        )

        4 -> pagerRowContent(
            captured as PagerState,
            p1 as RowScope,
            p2 as Composer,
            p3 as Int
        )

        5 -> ringtoneRowContent(
            captured as SystemRingtoneItem,
            p1 as RowScope,
            p2 as Composer,
            p3 as Int
        )

        6 -> screenDragRowContent(
            captured as ScreenDragState,
            p1 as RowScope,
            p2 as Composer,
            p3 as Int
        )

        // The cast to List<*> checks only that the value is a list; element types are not checked
        // here.
        7 -> profileListRowContent(
            captured as List<*>,
            p1 as RowScope,
            p2 as Composer,
            p3 as Int
        )

        8 -> attemptColumnContent(
            captured as Attempt,
            p1 as ColumnScope,
            p2 as Composer,
            p3 as Int
        )

        9 -> topicColumnContent(
            captured as Topic,
            p1 as ColumnScope,
            p2 as Composer,
            p3 as Int
        )

        10 -> pillarBreakdownColumnContent(
            captured as PillarBreakdown,
            p1 as ColumnScope,
            p2 as Composer,
            p3 as Int
        )

        // Id 11 is the last explicit case; any other id, such as 13, renders
        // weekReviewColumnContent and needs a WeekReview.
        11 -> topicProgressColumnContent(
            captured as TopicProgress,
            p1 as ColumnScope,
            p2 as Composer,
            p3 as Int
        )

        else -> weekReviewColumnContent(
            captured as WeekReview,
            p1 as ColumnScope,
            p2 as Composer,
            p3 as Int
        )
    }
}
