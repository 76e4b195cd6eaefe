/*
 * Two-argument function object holding one captured object and one Int. When called with a
 * Composer and an Int, it casts the captured object to the type its `$r8$classId` expects, then
 * passes that object, the stored Int, the Composer and the call's Int to one function. Ids 0 and 6
 * reach FormulaDrawerKt, ids 1 to 5 reach Compose library functions, and every other id reaches a
 * WellbeingScreensKt function that takes a LockinApp.
 */
package dev.lockin.os.ui

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import dev.lockin.os.LockinApp
import dev.lockin.os.data.JeeFormula

class FormulaDrawerKtExternalSyntheticLambda14(
    captured: Any?,
    value: Int,
    classId: Int,
) : (Any?, Any?) -> Any? {
    @JvmField
    val `$r8$classId`: Int = classId

    /**
     * This slot is typed only as Any?; the id decides which real type it must hold.
     */
    @JvmField
    val `f$0`: Any? = captured

    @JvmField
    val `f$1`: Int = value

    /**
     * The constructor checks nothing, so a captured object of the wrong type for its id only shows
     * up here, as a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (`$r8$classId`) {
            0 -> {
                val function = `f$0` as Function0<*>
                val composer = p1 as Composer
                val intValue = p2 as Int
                FormulaDrawerKt.`$r8$lambda$2DOUDEv2VjCmjWHXk02O9AAcuas`(function, `f$1`, composer, intValue)
            }
            1 -> {
                val transition = `f$0` as InfiniteTransition
                val composer = p1 as Composer
                val intValue = p2 as Int
                InfiniteTransition.`$r8$lambda$X3mMqT36Dqt_P32dQ_UuhjG6_K4`(transition, `f$1`, composer, intValue)
            }
            2 -> {
                val modifier = `f$0` as Modifier
                val composer = p1 as Composer
                val intValue = p2 as Int
                BoxKt.`$r8$lambda$g0JCQ84HR6TJ9PmRWGvCzghz_gI`(modifier, `f$1`, composer, intValue)
            }
            3 -> {
                val function = `f$0` as Function3<*, *, *, *>
                val composer = p1 as Composer
                val intValue = p2 as Int
                LazySaveableStateHolderKt.`$r8$lambda$y54HeV7T8tZf3EmbmtQxYlWS_O0`(function, `f$1`, composer, intValue)
            }
            4 -> {
                val manager = `f$0` as TextFieldSelectionManager
                val composer = p1 as Composer
                val intValue = p2 as Int
                CoreTextFieldKt.`$r8$lambda$J4F2eNwFfvQnblGwKJ9PekKT_UM`(manager, `f$1`, composer, intValue)
            }
            5 -> {
                val scope = `f$0` as TextLinkScope
                val composer = p1 as Composer
                val intValue = p2 as Int
                TextLinkScope.`$r8$lambda$pC134CeiGs5oGt6GK5naD_fA1ak`(scope, `f$1`, composer, intValue)
            }
            // For example, an instance built as (formula, 3, 6) calls the formula function with
            // formula, 3, the Composer and the call's Int.
            6 -> {
                val formula = `f$0` as JeeFormula
                val composer = p1 as Composer
                val intValue = p2 as Int
                FormulaDrawerKt.`$r8$lambda$vze1kSeXniZkIO72rYYWswb8kNY`(formula, `f$1`, composer, intValue)
            }
            else -> {
                val app = `f$0` as LockinApp
                val composer = p1 as Composer
                val intValue = p2 as Int
                WellbeingScreensKt.`$r8$lambda$8vEhpbJmFZ_cmkLAaqGRoPd8aE0`(app, `f$1`, composer, intValue)
            }
        }
    }
}
