/*
 * Binds a LockinViewModel and a Target into a no-argument callback that passes both to a
 * HomeFeaturesKt function for id 0 and to a StudyAndSyllabusKt function for any other id.
 */
package dev.lockin.os.ui

import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.Target

class `HomeFeaturesKt$$ExternalSyntheticLambda158`(lockinViewModel: LockinViewModel?, target: Target?, classId: Int) :
    Function0<Any?> {
    @JvmField val `$r8$classId`: Int = classId
    @JvmField val `f$0`: LockinViewModel? = lockinViewModel
    @JvmField val `f$1`: Target? = target

    // Runs the lambda body chosen by the class id.
    override fun invoke(): Any? {
        // Every id except 0 takes the StudyAndSyllabusKt branch.
        return when (`$r8$classId`) {
            0 -> HomeFeaturesKt.`$r8$lambda$z5cFd8FdQGEhVe_agV14K3xrUnY`(`f$0`, `f$1`)
            else -> StudyAndSyllabusKt.`$r8$lambda$BPmE0IdbeSCJfuGFcCrU1xDee5c`(`f$0`, `f$1`)
        }
    }
}
