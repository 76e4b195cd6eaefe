/*
 * Binds an Int and a MutableState into a no-argument callback that passes both, in that order, to
 * HomeFeaturesKt, SchedulesAndSettingsKt or StudyAndSyllabusKt by id.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState

class `HomeFeaturesKt$$ExternalSyntheticLambda28`(i: Int, mutableState: MutableState<*>?, classId: Int) : Function0<Any?> {
    @JvmField val `$r8$classId`: Int = classId
    @JvmField val `f$0`: Int = i
    @JvmField val `f$1`: MutableState<*>? = mutableState

    // Runs the lambda body chosen by the class id.
    override fun invoke(): Any? {
        // Id 0 goes to HomeFeaturesKt and 1 to SchedulesAndSettingsKt; every other id goes to
        // StudyAndSyllabusKt.
        return when (`$r8$classId`) {
            0 -> HomeFeaturesKt.`$r8$lambda$_s0oCdc86lAbfRiRhGephypTGrc`(`f$0`, `f$1`)
            1 -> SchedulesAndSettingsKt.`$r8$lambda$JMdStmh_7RLySc1LqNV65_hqtyY`(`f$0`, `f$1`)
            else -> StudyAndSyllabusKt.`$r8$lambda$7izrtqBlLIZ1nfqgoy3xniw_Kug`(`f$0`, `f$1`)
        }
    }
}
