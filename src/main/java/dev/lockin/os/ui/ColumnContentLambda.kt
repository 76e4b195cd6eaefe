/*
 * Supplies column body content built from nine captured values, forwarding them with the
 * ColumnScope, Composer and Int given at call time. Variant 0 feeds a tour step, variant 1 a
 * revision question and any other value a week review, with sharedState as the only capture passed
 * without a cast.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.SoftwareKeyboardController
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.Question
import dev.lockin.os.data.Revision
import dev.lockin.os.domain.WeekReview
import java.time.LocalDate
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

/** Column content with nine captured values; [variant] picks which body runs. */
class ColumnContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val sharedState: MutableState<*>,
    val sixth: Any?,
    val seventh: Any?,
    val eighth: Any?,
    val ninth: Any?,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes variant 1 and swaps two positions: the fourth parameter, a MutableState, fills
     * sharedState while the fifth, a State, fills fourth.
     */
    constructor(revision: Revision, question: Question, lockinViewModel: LockinViewModel, mutableState: MutableState<*>, state: State<*>, mutableState2: MutableState<*>, mutableState3: MutableState<*>, mutableState4: MutableState<*>, mutableState5: MutableState<*>) : this(revision, question, lockinViewModel, state, mutableState, mutableState2, mutableState3, mutableState4, mutableState5, 1)

     override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (variant) {
          0 -> {
            tourStepColumnContent(first as ScrollState, second as TourState, third as TourStep, fourth as Rect, sharedState, sixth as Function0<*>, seventh as SoftwareKeyboardController, eighth as Function1<*, *>, ninth as Function1<*, *>, p1 as ColumnScope, p2 as Composer, p3 as Int)
          }
          1 -> {
            // Passing sharedState before fourth undoes the constructor's swap, so
            // revisionQuestionContent sees the arguments in the constructor's own order.
            revisionQuestionContent(first as Revision, second as Question, third as LockinViewModel, sharedState, fourth as State<Any>, sixth as MutableState<Any>, seventh as MutableState<Any>, eighth as MutableState<Any>, ninth as MutableState<Any>, p1 as ColumnScope, p2 as Composer, p3 as Int)
          }
          else -> {
            // Variant 2 and every unlisted number run here, so first must then be a LocalDate and
            // seventh a String.
            weekReviewContent(first as LocalDate, second as WeekReview, third as WeekReview, fourth as MutableIntState, sharedState, sixth as LockinViewModel, seventh as String, eighth as State<Any>, ninth as State<Any>, p1 as ColumnScope, p2 as Composer, p3 as Int)
          }
        }
    }
}
