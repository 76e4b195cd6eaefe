/*
 * Binds a TourState to two row bodies that receive the RowScope, Composer and Int at call time;
 * variant 0 runs tourRowContent and any other number runs tourSecondaryRowContent.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3

/** Row content that captures a [TourState]; [variant] picks which body runs. */
class TourRowContentLambda(
    val state: TourState,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {
     override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (variant) {
          0 -> {
            tourRowContent(state, p1 as RowScope, p2 as Composer, p3 as Int)
          }
          else -> {
            tourSecondaryRowContent(state, p1 as RowScope, p2 as Composer, p3 as Int)
          }
        }
    }
}
