/*
 * Turns two states into a one-argument String callback: classId 0 sends both states and the text
 * to onSyllabusPairInput, and any other value sends them to onSchedulePairInput.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState

class TwoStateTextCallback(
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val classId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (classId) {
            0 -> onSyllabusPairInput(
                firstState,
                secondState,
                p1 as String
            )

            else -> onSchedulePairInput(
                firstState,
                secondState,
                p1 as String
            )
        }
}
