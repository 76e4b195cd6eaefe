/*
 * Holds one of three form save or confirm actions in a single Function0, chosen by which
 * constructor is used. Each constructor writes classId and spreads its arguments over a shared set
 * of slots: five typed MutableState fields and four untyped value fields whose meaning depends on
 * the id. invoke() reads classId, casts the value fields back and calls the matching handler with
 * the arguments restored to their constructor order.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.ScheduleWindow
import dev.lockin.os.data.Target

// Runs the form action selected by classId; each constructor fills the slots its action reads.
class FocusDeskFormActions : Function0<Any?> {
    /**
     * Set only by a constructor, to 0, 1 or 2, so it always matches the way that constructor
     * filled the value slots.
     */
    val classId: Int
    val viewModel: LockinViewModel
    val state1: MutableState<*>
    val state2: MutableState<*>
    val state3: MutableState<*>
    val state4: MutableState<*>
    val state5: MutableState<*>
    /**
     * value1 to value4 hold states six to nine for id 0, and the window, two ints and the callback
     * for id 1. For id 2 they hold states six and seven, then the target and the callback.
     */
    val value1: Any?
    val value2: Any?
    val value3: Any?
    val value4: Any?

    constructor(
        viewModel: LockinViewModel,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>,
        state6: MutableState<*>,
        state7: MutableState<*>,
        state8: MutableState<*>,
        state9: MutableState<*>
    ) {
        this.classId = 0
        this.viewModel = viewModel
        this.state1 = state1
        this.state2 = state2
        this.state3 = state3
        this.state4 = state4
        this.state5 = state5
        this.value1 = state6
        this.value2 = state7
        this.value3 = state8
        this.value4 = state9
    }

    constructor(
        viewModel: LockinViewModel,
        window: ScheduleWindow,
        firstValue: Int?,
        secondValue: Int?,
        callback: Function0<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>
    ) {
        this.classId = 1
        this.viewModel = viewModel
        this.value1 = window
        this.value2 = firstValue
        this.value3 = secondValue
        this.value4 = callback
        this.state1 = state1
        this.state2 = state2
        this.state3 = state3
        this.state4 = state4
        this.state5 = state5
    }

    constructor(
        viewModel: LockinViewModel,
        target: Target,
        callback: Function0<*>,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>,
        state4: MutableState<*>,
        state5: MutableState<*>,
        state6: MutableState<*>,
        state7: MutableState<*>
    ) {
        this.classId = 2
        this.viewModel = viewModel
        // The target goes to value3 and the callback to value4, while states six and seven fill
        // value1 and value2, so the else branch reads the slots back out of order.
        this.value3 = target
        this.value4 = callback
        this.state1 = state1
        this.state2 = state2
        this.state3 = state3
        this.state4 = state4
        this.state5 = state5
        this.value1 = state6
        this.value2 = state7
    }

    override fun invoke(): Any? = when (classId) {
        0 -> onFocusDeskConfirm(
            viewModel,
            state1,
            state2,
            state3,
            state4,
            state5,
            value1 as MutableState<*>,
            value2 as MutableState<*>,
            value3 as MutableState<*>,
            value4 as MutableState<*>
        )

        // value2 and value3 are cast to Int?, so null ints pass through, but the callback in
        // value4 must be a non-null Function0.
        1 -> onScheduleWindowSave(
            viewModel,
            value1 as ScheduleWindow,
            value2 as Int?,
            value3 as Int?,
            value4 as Function0<*>,
            state1,
            state2,
            state3,
            state4,
            state5
        )

        else -> onTargetSave(
            viewModel,
            value3 as Target,
            value4 as Function0<*>,
            state1,
            state2,
            state3,
            state4,
            state5,
            value1 as MutableState<*>,
            value2 as MutableState<*>
        )
    }
}
