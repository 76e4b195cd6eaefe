/*
 * Routes one untyped argument to a plan-editing callback, passing along the shared plan state,
 * store and error holder.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import dev.lockin.os.FocusPlanStore

// One class shared by three callbacks; classId picks which one runs.
class AppAccessContentLambda10(
    private val classId: Int,
    private val error: MutableState<*>,
    private val plan: State<*>,
    private val store: FocusPlanStore,
) : Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any? =
        when (classId) {
            // Casting throws unless id 0 receives a Float and the other ids a Boolean.
            0 -> onPlanLimitChange(plan, store, error, p1 as Float)
            1 -> onPlanToggleChange(plan, store, error, p1 as Boolean)
            else -> onPlanOptionToggleChange(plan, store, error, p1 as Boolean)
        }
}
