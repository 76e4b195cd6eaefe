/*
 * Adapts the channel card and channel list item to one Function3 type, carrying the plan store,
 * plan state, error holder and channel input state into both.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import dev.lockin.os.FocusPlanStore

// One class shared by two content blocks; classId picks which one runs.
class AppAccessContentLambda28(
    private val store: FocusPlanStore,
    private val plan: State<*>,
    private val error: MutableState<*>,
    private val channel: MutableState<*>,
    private val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    public override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? =
        when (classId) {
            // Id 0 expects a LazyItemScope and any other id a ColumnScope; the integer is passed
            // on as the changed flags.
            0 -> channelListItem(store, plan, error, channel, p1 as LazyItemScope, p2 as Composer, p3 as Int)
            else -> channelCard(store, plan, error, channel, p1 as ColumnScope, p2 as Composer, p3 as Int)
        }
}
