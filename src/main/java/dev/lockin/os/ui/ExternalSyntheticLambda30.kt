/*
 * Binds two MutableState values into a two-argument callback called with a Composer and an Int,
 * forwarding all four to one of two HomeFeaturesKt functions.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class `HomeFeaturesKt$$ExternalSyntheticLambda30`(
    mutableState: MutableState<*>?,
    mutableState2: MutableState<*>?,
    classId: Int
) : Function2<Any?, Any?, Any?> {
    @JvmField val `$r8$classId`: Int = classId
    @JvmField val `f$0`: MutableState<*>? = mutableState
    @JvmField val `f$1`: MutableState<*>? = mutableState2

    // Runs the lambda body chosen by the class id.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Cast before branching, so a null second argument throws for both ids.
        val composer = p1 as Composer?
        val intValue = p2 as Int
        // Id 0 picks the first function; any other id picks the second.
        return when (`$r8$classId`) {
            0 -> HomeFeaturesKt.`$r8$lambda$HL8xu0rPvtHSKgfJCvzsqa_0wRE`(`f$0`, `f$1`, composer, intValue)
            else -> HomeFeaturesKt.`$r8$lambda$TT5k6QddZVkM_8oa2FKr_0W22_M`(`f$0`, `f$1`, composer, intValue)
        }
    }
}
