/*
 * Packs four captured values into a one-argument function and forwards them, plus the call
 * argument, to the function the id selects. The captures always come before the argument. Id 0
 * works on four MutableStates and a String, and id 1 on legacy text field input state inside a
 * DisposableEffectScope. Id 2 receives a ContextMenuScope along with a text field's selection
 * state, and every other id receives a TextContextMenuSession.
 */
package dev.lockin.os

import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.`$r8$lambda$sdnqqgdAo5eJThazXUowd7FaQSs`
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.foundation.text.input.internal.selection.`$r8$lambda$ajXK0O9BvYJZFDA_F9Spgd8wxnw`
import androidx.compose.foundation.text.input.internal.selection.`$r8$lambda$loNy9JUi5w3DXqijgP9OZvOXc3M`
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService

class `MainActivityKt$$ExternalSyntheticLambda6` : Function1<Any?, Any?> {
    @JvmField val `$r8$classId`: Int
    /**
     * The types of f$0 through f$3 are set by the id. The constructor stores them in argument
     * order and takes the id last.
     */
    @JvmField val `f$0`: Any?
    @JvmField val `f$1`: Any?
    @JvmField val `f$2`: Any?
    @JvmField val `f$3`: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, classId: Int) {
        `$r8$classId` = classId
        `f$0` = first
        `f$1` = second
        `f$2` = third
        `f$3` = fourth
    }

    override fun invoke(p1: Any?): Any? {
        return when (`$r8$classId`) {
            // The String call argument goes last, after all four states, so callers pass only the
            // text.
            0 -> `$r8$lambda$o5qVlTp_Sij5EUZ_LMrjGoupzVQ`(`f$0` as MutableState<*>, `f$1` as MutableState<*>, `f$2` as MutableState<*>, `f$3` as MutableState<*>, p1 as String)
            // Branch 1 expects a DisposableEffectScope as the call argument, and any other value
            // fails the cast.
            1 -> `$r8$lambda$sdnqqgdAo5eJThazXUowd7FaQSs`(`f$0` as LegacyTextFieldState, `f$1` as TextInputService, `f$2` as TextFieldValue, `f$3` as ImeOptions, p1 as DisposableEffectScope)
            // The cast checks only that f$2 is a two-argument function and not its parameter
            // types, so a mismatch appears only when the callee uses it.
            2 -> `$r8$lambda$loNy9JUi5w3DXqijgP9OZvOXc3M`(`f$0` as State<*>, `f$1` as ContextMenuState, `f$2` as Function2<*, *, *>, `f$3` as TextFieldSelectionState, p1 as ContextMenuScope)
            else -> `$r8$lambda$ajXK0O9BvYJZFDA_F9Spgd8wxnw`(`f$0` as Function0<*>, `f$1` as Function0<*>, `f$2` as TextFieldSelectionState, `f$3` as TextToolbarState, p1 as TextContextMenuSession)
        }
    }
}
