/*
 * Binds one SyllabusUnit and a state to an action with no arguments: classId 0 calls onUnitSelect,
 * and any other value calls onUnitEdit, with both values.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState
import dev.lockin.os.data.SyllabusUnit

class SyllabusUnitAction(
    private val unit: SyllabusUnit,
    private val state: MutableState<Any?>,
    private val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (classId) {
            0 -> onUnitSelect(
                unit,
                state
            )

            else -> onUnitEdit(
                unit,
                state
            )
        }
}
