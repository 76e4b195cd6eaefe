/*
 * Wraps three state-driven composable bodies in a Function3. The captured State is typed, so only
 * p1 to p3 are cast: to a scope, the Composer and an Int.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

// Emits the row or column content selected by classId for the captured state.
class FocusDeskStateContent(
    val state: State<*>,
    val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? = when (classId) {
        0 -> focusDeskStateRowContent(
            state,
            p1 as RowScope,
            p2 as Composer,
            p3 as Int
        )

        // Ids 0 and 1 need a RowScope; any other id needs a ColumnScope for the column body.
        1 -> appAccessStateRowContent(
            state,
            p1 as RowScope,
            p2 as Composer,
            p3 as Int
        )

        else -> analyticsStateColumnContent(
            state,
            p1 as ColumnScope,
            p2 as Composer,
            p3 as Int
        )
    }
}
