/*
 * Bundles a text, a one-argument function and five states so that a call with a Composer and an
 * Int renders textFieldDialogContent for classId 0, or textFieldDialogBody for any other classId.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Both branches receive the same seven captured values in constructor order, and the two derived
 * values are typed as State rather than MutableState.
 */
class TextFieldContent(
    private val text: String,
    private val function: Function1<Any?, Any?>,
    private val inputState: MutableState<Any?>,
    private val firstDerivedState: State<Any?>,
    private val secondInputState: MutableState<Any?>,
    private val thirdInputState: MutableState<Any?>,
    private val secondDerivedState: State<Any?>,
    private val classId: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be a Composer and p2 a non-null Int, or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (classId) {
            0 -> textFieldDialogContent(
                text,
                function,
                inputState,
                firstDerivedState,
                secondInputState,
                thirdInputState,
                secondDerivedState,
                p1 as Composer,
                p2 as Int
            )

            else -> textFieldDialogBody(
                text,
                function,
                inputState,
                firstDerivedState,
                secondInputState,
                thirdInputState,
                secondDerivedState,
                p1 as Composer,
                p2 as Int
            )
        }
}
