/*
 * Holds up to three captured values and a selector id. On invoke(), it casts the captures to the
 * types one branch expects, passes them to that branch's function and returns the result. The id
 * is fixed at construction, so an instance always runs the same branch. There are two
 * constructors: one stores the captures in order and the other rotates them. Each branch's casts
 * must match the constructor that built the object, and a mismatch raises an exception only when
 * invoke() runs.
 */
package dev.lockin.os

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.`$r8$lambda$sfDj5pyLR1Y92n3WdtM04nuvg1w`
import androidx.compose.foundation.pager.`$r8$lambda$mSblVNYby2SvphfmN_JwK0Ln7tg`
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.changelist.`$r8$lambda$ixnlUb8KISMJUNAZZ59N907Afo0`
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.room.BaseRoomConnectionManager

/* Shared lambda class: the class id selects which body invoke() runs. */
class `MainActivityKt$$ExternalSyntheticLambda0` : Function0<Any?> {
    /**
     * Chooses the branch. Ids 0 through 5 match their own cases, and every other value, negatives
     * included, falls to the last branch.
     */
    @JvmField val `$r8$classId`: Int
    /**
     * The captures are stored untyped and each branch casts them itself, so what f$0 through f$2
     * mean depends on the id.
     */
    @JvmField val `f$0`: Any?
    @JvmField val `f$1`: Any?
    @JvmField val `f$2`: Any?

    constructor(first: Any?, second: Any?, third: Any?, classId: Int) {
        `$r8$classId` = classId
        `f$0` = first
        `f$1` = second
        `f$2` = third
    }

    override fun invoke(): Any? {
        return when (`$r8$classId`) {
            0 -> {
                val text = `f$0` as String
                // Branch 0 reads the String from f$0 but passes it last, after the two states.
                `$r8$lambda$_mM3EMktxmphCjeawLWFnA_55IQ`(`f$1` as MutableState<*>, `f$2` as MutableState<*>, text)
            }
            1 -> `$r8$lambda$sfDj5pyLR1Y92n3WdtM04nuvg1w`(`f$0` as State<*>, `f$1` as LazyListState, `f$2` as LazyItemScopeImpl)
            2 -> `$r8$lambda$mSblVNYby2SvphfmN_JwK0Ln7tg`(`f$0` as State<*>, `f$1` as State<*>, `f$2` as Function0<*>)
            3 -> BringIntoViewResponderNode.`$r8$lambda$DiuVUpSgK8CAzcnUy_laXptsFFI`(`f$0` as BringIntoViewResponderNode, `f$1` as LayoutCoordinates, `f$2` as Function0<*>)
            4 -> `$r8$lambda$ixnlUb8KISMJUNAZZ59N907Afo0`(`f$0` as Anchor, `f$1` as SlotWriter, `f$2` as OperationErrorContext)
            // Branch 5 passes f$1, then f$2, then f$0. With the rotated constructor, new(a, b, c,
            // 5, true) stores f$0 = c, f$1 = a and f$2 = b, so the callee receives (a, b, c) in
            // the constructor's order.
            5 -> BaseRoomConnectionManager.DriverWrapper.`$r8$lambda$npawJpzGW_LQCHyPkGm5j4d35mo`(`f$1` as BaseRoomConnectionManager, `f$2` as BaseRoomConnectionManager.DriverWrapper, `f$0` as String)
            else -> `$r8$lambda$xbLmDEVxds0m14FCPfc9fGkqt8Y`(`f$1` as MutableState<*>, `f$2` as MutableState<*>, `f$0` as MutableState<*>)
        }
    }

    // Stores the captures rotated: first goes to f$1, second to f$2, third to f$0.
    constructor(first: Any?, second: Any?, third: Any?, classId: Int, rotated: Boolean) {
        // Only the choice of this constructor decides the layout. The else branch reads the fields
        // in the same f$1, f$2, f$0 order as branch 5.
        `$r8$classId` = classId
        `f$1` = first
        `f$2` = second
        `f$0` = third
    }
}
