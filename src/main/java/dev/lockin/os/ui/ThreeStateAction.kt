/*
 * Holds three states for a confirm action with no arguments: classId 0 passes them to
 * onStudyDialogConfirm, and any other value passes them to onProtectionConfirm, in constructor
 * order.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState

class ThreeStateAction(
    private val classId: Int,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val thirdState: MutableState<Any?>
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (classId) {
            0 -> onStudyDialogConfirm(
                firstState,
                secondState,
                thirdState
            )

            else -> onProtectionConfirm(
                firstState,
                secondState,
                thirdState
            )
        }
}
