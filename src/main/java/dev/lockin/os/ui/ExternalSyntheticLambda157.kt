/*
 * Binds a LockinViewModel and a Target into a one-argument callback that expects a Boolean and
 * forwards all three to HomeFeaturesKt for id 0 or to StudyAndSyllabusKt otherwise.
 */
package dev.lockin.os.ui

import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.Target

class `HomeFeaturesKt$$ExternalSyntheticLambda157`(lockinViewModel: LockinViewModel?, target: Target?, classId: Int) :
    Function1<Any?, Any?> {
    @JvmField val `$r8$classId`: Int = classId
    @JvmField val `f$0`: LockinViewModel? = lockinViewModel
    @JvmField val `f$1`: Target? = target

    // Runs the lambda body chosen by the class id.
    override fun invoke(p1: Any?): Any? {
        // The cast runs before the branch, so a null or non-Boolean argument throws whatever the
        // id.
        val booleanValue = p1 as Boolean
        return when (`$r8$classId`) {
            0 -> HomeFeaturesKt.`$r8$lambda$oASweNK169_kczVaQHmuaIVmrAM`(`f$0`, `f$1`, booleanValue)
            else -> StudyAndSyllabusKt.`$r8$lambda$OiiXi_T2fZXeIxqXaE456ty6_Kk`(`f$0`, `f$1`, booleanValue)
        }
    }
}
