/*
 * Adapts one captured value into a three-argument function. invoke() casts the captured value and
 * the three call arguments, then hands them to the function chosen by the id. Id 0 pairs a
 * captured String with a RowScope, a Composer and an Int. Ids 1 to 3, and any other id, pair a
 * captured LocaleList with a String and two Ints.
 */
package dev.lockin.os

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.`$r8$lambda$5K_xagbQUl9tVvFwaS_v5Dsh8Nc`
import androidx.compose.ui.text.`$r8$lambda$GiKJTUGYvZRJWLDYppZlBimFk80`
import androidx.compose.ui.text.`$r8$lambda$auAiJ_Ow7HVUcwY51IN_2Y_wKV0`
import androidx.compose.ui.text.`$r8$lambda$rCNU2oGgJk0bGtsN0hS55Kxzalg`
import androidx.compose.ui.text.intl.LocaleList

class `MainActivityKt$$ExternalSyntheticLambda1` : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Ids above 3 or below 0 all run the last LocaleList branch.
     */
    @JvmField val `$r8$classId`: Int
    @JvmField val `f$0`: Any?

    constructor(captured: Any?, classId: Int) {
        `$r8$classId` = classId
        `f$0` = captured
    }

    /**
     * The captured value always goes first, ahead of the three call arguments in their given
     * order.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (`$r8$classId`) {
            0 -> `$r8$lambda$r338MUjblKbbV0PUf8FPQ0Zuhik`(`f$0` as String, p1 as RowScope, p2 as Composer, p3 as Int)
            1 -> `$r8$lambda$rCNU2oGgJk0bGtsN0hS55Kxzalg`(`f$0` as LocaleList, p1 as String, p2 as Int, p3 as Int)
            2 -> `$r8$lambda$5K_xagbQUl9tVvFwaS_v5Dsh8Nc`(`f$0` as LocaleList, p1 as String, p2 as Int, p3 as Int)
            3 -> `$r8$lambda$auAiJ_Ow7HVUcwY51IN_2Y_wKV0`(`f$0` as LocaleList, p1 as String, p2 as Int, p3 as Int)
            else -> `$r8$lambda$GiKJTUGYvZRJWLDYppZlBimFk80`(`f$0` as LocaleList, p1 as String, p2 as Int, p3 as Int)
        }
    }
}
