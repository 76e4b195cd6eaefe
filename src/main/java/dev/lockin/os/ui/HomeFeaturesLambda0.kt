/*
 * Holds a view model and three mutable states, and when called passes them in the same order to
 * one of two action functions, returning that function's result.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState
import dev.lockin.os.LockinViewModel

/** Forwards to one of two actions, chosen by [kind]. */
class HomeFeaturesLambda0(
    val model: LockinViewModel,
    val firstState: MutableState<*>,
    val secondState: MutableState<*>,
    val thirdState: MutableState<*>,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        // Only kind 0 reaches the home-features action; every other value, including negatives,
        // goes to the syllabus action.
        0 -> homeFeaturesStateAction(
            model,
            firstState,
            secondState,
            thirdState,
        )
        else -> studySyllabusStateAction(
            model,
            firstState,
            secondState,
            thirdState,
        )
    }
}
