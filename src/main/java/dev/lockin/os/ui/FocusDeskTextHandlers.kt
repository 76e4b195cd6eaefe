/*
 * Passes each incoming String, with one read-only and one mutable state, to one of two text-change
 * handlers; any id other than 0 selects onQuestionTextChange.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Handles a text value with the handler selected by classId.
class FocusDeskTextHandlers(
    val state: State<*>,
    val mutableState: MutableState<*>,
    val classId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (classId) {
        0 -> onFocusDeskTextChange(
            state,
            mutableState,
            p1 as String
        )

        else -> onQuestionTextChange(
            state,
            mutableState,
            p1 as String
        )
    }
}
