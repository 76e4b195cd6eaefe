/*
 * Packs a LockinViewModel and six untyped slots into one Function0 so that four different
 * callbacks can share a class. Each constructor decides which value goes into which slot. invoke
 * then casts the slots back to the types its branch expects. A slot holding the wrong type is
 * caught only when invoke runs, as a ClassCastException, never at construction.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.FocusSession

// Dispatches to the lambda body selected by classId; the meaning of arg1..arg6 depends on it.
class FocusDeskKtExternalSyntheticLambda1 : Function0<Any?> {
    /**
     * Set once by a constructor. It must agree with the slot layout that constructor wrote.
     */
    val classId: Int
    val model: LockinViewModel
    /**
     * arg1 to arg6 are typed Any? so that all three layouts fit. Only the branch for the current
     * classId gives them meaning.
     */
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?
    val arg5: Any?
    val arg6: Any?

    constructor(
        model: LockinViewModel,
        startSession: FocusSession,
        autoSend: MutableState<*>,
        customMin: MutableState<*>,
        customSec: MutableState<*>,
        cardStart: MutableState<*>,
        cardEnd: MutableState<*>
    ) {
        // The first constructor always selects branch 0. That branch reads arg1 as the
        // FocusSession and arg2 to arg6 as the five MutableStates, in the order they are passed
        // here.
        this.classId = 0
        this.model = model
        this.arg1 = startSession
        this.arg2 = autoSend
        this.arg3 = customMin
        this.arg4 = customSec
        this.arg5 = cardStart
        this.arg6 = cardEnd
    }

    /**
     * The second constructor hard-codes classId 3. Any id of 3 or more reaches the else branch,
     * which expects feedback in arg2 and firstText in arg3, the layout written below.
     */
    constructor(
        dragState: ScreenDragState,
        feedback: HapticFeedback,
        model: LockinViewModel,
        firstText: String,
        secondText: String,
        items: List<*>,
        callback: Function1<*, *>
    ) {
        this.classId = 3
        this.arg1 = dragState
        this.arg2 = feedback
        this.model = model
        this.arg3 = firstText
        this.arg4 = secondText
        this.arg5 = items
        this.arg6 = callback
    }

    /**
     * This constructor stores firstText in arg2 and feedback in arg3, the layout read by branches
     * 1 and 2, so classId must be 1 or 2. With 0, arg1 is cast to FocusSession; with 3 or more,
     * arg2 is cast to HapticFeedback. Either throws ClassCastException.
     */
    constructor(
        dragState: ScreenDragState,
        firstText: String,
        feedback: HapticFeedback,
        model: LockinViewModel,
        secondText: String,
        items: List<*>,
        callback: Function1<*, *>,
        classId: Int
    ) {
        this.classId = classId
        this.arg1 = dragState
        this.arg2 = firstText
        this.arg3 = feedback
        this.model = model
        this.arg4 = secondText
        this.arg5 = items
        this.arg6 = callback
    }

    /**
     * The casts target nullable types, so a null slot passes through to the target method. A value
     * of the wrong class still throws.
     */
    override fun invoke(): Any? {
        return when (this.classId) {
            0 -> FocusDeskKt.`$r8$lambda$X0r2ssOjiMr4T0hXsTTtlOTa36o`(
                model,
                this.arg1 as FocusSession?,
                this.arg2 as MutableState<*>?,
                this.arg3 as MutableState<*>?,
                this.arg4 as MutableState<*>?,
                this.arg5 as MutableState<*>?,
                this.arg6 as MutableState<*>?
            )
            // Branches 1 and 2 read arg3 as the feedback and arg2 as the first string. They then
            // pass them in the order dragState, feedback, model, firstText, secondText, items,
            // callback, which differs from the slot order.
            1 -> `ScreenWidgetsKt$LauncherWidgetBox$3$1`.`$r8$lambda$LJcr_u2pL6Lx7BAaEzMCffMGCwI`(
                this.arg1 as ScreenDragState?,
                this.arg3 as HapticFeedback?,
                this.model,
                this.arg2 as String?,
                this.arg4 as String?,
                this.arg5 as List<*>?,
                this.arg6 as Function1<*, *>?
            )
            2 -> `ScreenWidgetsKt$LauncherWidgetBox$7$1$1$1`.`$r8$lambda$IHY7W1CYkDOJ4koxhT0NMMijcJo`(
                this.arg1 as ScreenDragState?,
                this.arg3 as HapticFeedback?,
                this.model,
                this.arg2 as String?,
                this.arg4 as String?,
                this.arg5 as List<*>?,
                this.arg6 as Function1<*, *>?
            )
            else -> `ScreenWidgetsKt$LauncherWidgetBox$7$1$3$1$1`.`$r8$lambda$_GBHYCVEmSHCS_ENW7WjD7_I2qk`(
                this.arg1 as ScreenDragState?,
                this.arg2 as HapticFeedback?,
                this.model,
                this.arg3 as String?,
                this.arg4 as String?,
                this.arg5 as List<*>?,
                this.arg6 as Function1<*, *>?
            )
        }
    }
}
