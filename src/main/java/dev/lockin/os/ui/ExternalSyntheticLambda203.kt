/*
 * Binds a LockinViewModel, a Function1 and an Int into a two-argument callback called with a
 * Composer and an Int, forwarding all five values to HomeFeaturesKt, LibraryAndSearchKt or
 * StudyAndSyllabusKt by id.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import dev.lockin.os.LockinViewModel

class `HomeFeaturesKt$$ExternalSyntheticLambda203`(
    lockinViewModel: LockinViewModel?,
    function1: Function1<*, *>?,
    i: Int,
    classId: Int
) : Function2<Any?, Any?, Any?> {
    @JvmField val `$r8$classId`: Int = classId
    @JvmField val `f$0`: LockinViewModel? = lockinViewModel
    @JvmField val `f$1`: Function1<*, *>? = function1
    @JvmField val `f$2`: Int = i

    // Runs the lambda body chosen by the class id.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both casts happen before the branch, so every id needs a Composer or null plus a
        // non-null Int.
        val composer = p1 as Composer?
        val intValue = p2 as Int
        // Ids 0 and 1 are matched; any other id reaches StudyAndSyllabusKt.
        return when (`$r8$classId`) {
            0 -> HomeFeaturesKt.`$r8$lambda$OZpNf_Sk_ekc_Htru6EhMRFDEUM`(`f$0`, `f$1`, `f$2`, composer, intValue)
            1 -> LibraryAndSearchKt.`$r8$lambda$MrxxiK2mvNn1BMurS1isKoX5cac`(`f$0`, `f$1`, `f$2`, composer, intValue)
            else -> StudyAndSyllabusKt.`$r8$lambda$D_MeDE99VPpjxaOtKYCjXzSPWbw`(`f$0`, `f$1`, `f$2`, composer, intValue)
        }
    }
}
