/*
 * Holds four nullable MutableState references and a case number, and on invoke passes all four to
 * one of three static functions in HomeFeaturesKt, RemovalProtectionPanelKt or StudyAndSyllabusKt;
 * nothing changes after construction, so each call goes to the same function.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState

class `HomeFeaturesKt$$ExternalSyntheticLambda143`(
    mutableState: MutableState<*>?,
    mutableState2: MutableState<*>?,
    mutableState3: MutableState<*>?,
    mutableState4: MutableState<*>?,
    classId: Int
) : Function0<Any?> {
    @JvmField val `$r8$classId`: Int = classId
    /**
     * f$0 to f$3 keep the order of mutableState to mutableState4, and every target receives them
     * in that order.
     */
    @JvmField val `f$0`: MutableState<*>? = mutableState
    @JvmField val `f$1`: MutableState<*>? = mutableState2
    @JvmField val `f$2`: MutableState<*>? = mutableState3
    @JvmField val `f$3`: MutableState<*>? = mutableState4

    // Runs the lambda body chosen by the class id.
    override fun invoke(): Any? {
        // Only 0 and 1 are matched; every other id, e.g. 2 or -1, goes to StudyAndSyllabusKt.
        return when (`$r8$classId`) {
            0 -> HomeFeaturesKt.`$r8$lambda$ZOmZ7eZiOf956MRruuJAoOyWmcU`(`f$0`, `f$1`, `f$2`, `f$3`)
            1 -> RemovalProtectionPanelKt.`$r8$lambda$D7KVK9vyywtT7LBUkzlES9I6fgM`(`f$0`, `f$1`, `f$2`, `f$3`)
            else -> StudyAndSyllabusKt.`$r8$lambda$rnkUEbTuhkXOPM_4pcKjPmyaNpY`(`f$0`, `f$1`, `f$2`, `f$3`)
        }
    }
}
