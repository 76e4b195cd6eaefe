/*
 * Holds an Int and one target object so that three no-argument callbacks can share a class. The
 * two-argument constructor always stores a SelectableInfo with classId 2. The three-argument
 * constructor stores a MutableIntState under a caller-chosen id, which only makes sense as 0 or 1.
 * Any larger id would cast the MutableIntState to SelectableInfo and throw.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.SelectionAdjustmentKt
import androidx.compose.runtime.MutableIntState

// Dispatches to the lambda body selected by classId.
class FocusDeskKtExternalSyntheticLambda10 : Function0<Any?> {
    val index: Int

    val target: Any?

    val classId: Int

    constructor(info: SelectableInfo, index: Int) {
        this.classId = 2
        this.target = info
        this.index = index
    }

    constructor(index: Int, state: MutableIntState, classId: Int) {
        this.classId = classId
        this.index = index
        this.target = state
    }

    /**
     * Branches 0 and 1 pass the index first and the state second. The else branch reverses this,
     * passing the SelectableInfo first and the index second.
     */
    override fun invoke(): Any? {
        return when (this.classId) {
            0 -> FocusDeskKt.`$r8$lambda$tTyrNxWVv2O3qNgMl6HEsohKKCY`(this.index, this.target as MutableIntState?)
            1 -> QuickStudyStartDialogKt.`$r8$lambda$bBtdmq1Z4DxCBOUhJndVy9R38TM`(this.index, this.target as MutableIntState?)
            else -> SelectionAdjustmentKt.`$r8$lambda$cdrmv95VOxVqZ_3naG3SMsOi_rY`(this.target as SelectableInfo?, this.index)
        }
    }
}
