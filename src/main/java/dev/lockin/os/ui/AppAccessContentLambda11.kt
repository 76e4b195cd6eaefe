/*
 * Adapts two composable content blocks for the app access plan to one Function3 type, taking the
 * scope, composer and changed flags as untyped arguments.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import dev.lockin.os.FocusPlanStore

// One class shared by two content blocks; classId picks which one runs.
class AppAccessContentLambda11(
    private val classId: Int,
    private val error: MutableState<*>,
    private val plan: State<*>,
    private val store: FocusPlanStore,
) : Function3<Any?, Any?, Any?, Any?> {
    public override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? =
        when (classId) {
            // Id 0 expects a ColumnScope and any other id a LazyItemScope; a wrong scope fails the
            // cast.
            0 -> appAccessPlanCard(store, plan, error, p1 as ColumnScope, p2 as Composer, p3 as Int)
            else -> appAccessPlanItem(store, plan, error, p1 as LazyItemScope, p2 as Composer, p3 as Int)
        }
}
