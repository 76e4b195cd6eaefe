/*
 * Three-argument row-content function object holding one MutableState. Each call casts its
 * arguments to RowScope, Composer and Int, then passes the state and those three values to the
 * function chosen by `$r8$classId`.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The id comes first here, before the state, unlike the holders that take the id last.
 */
class FormulaDrawerKtExternalSyntheticLambda7(
    classId: Int,
    state: MutableState<*>,
) : (Any?, Any?, Any?) -> Any? {
    @JvmField
    val `$r8$classId`: Int = classId

    @JvmField
    val `f$0`: MutableState<*> = state

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These casts run before the id is checked, so a wrong argument type throws
        // ClassCastException whatever the id.
        val scope = p1 as RowScope
        val composer = p2 as Composer
        val intValue = p3 as Int
        return when (`$r8$classId`) {
            0 -> FormulaDrawerKt.`$r8$lambda$dmXMu27GuQR8Lnah3DaAICLg3dM`(`f$0`, scope, composer, intValue)
            1 -> AppAccessContentKt.`$r8$lambda$jP3QSsD24W4WI6dm_M28tUD06ME`(`f$0`, scope, composer, intValue)
            2 -> FlipStudyScreenKt.`$r8$lambda$VwaoaRumkbujXyITjXB5JCTtP7I`(`f$0`, scope, composer, intValue)
            3 -> LibraryAndSearchKt.`$r8$lambda$6Cbafb0t0anqUIcFUM8XMgFMSr8`(`f$0`, scope, composer, intValue)
            4 -> LibraryAndSearchKt.`$r8$lambda$IbDEr8i3yLzANcDFlok_lDk36Kk`(`f$0`, scope, composer, intValue)
            5 -> QuickStudyStartDialogKt.`$r8$lambda$4vRkabKPAt3pV6L2Xnfy6g_jIxo`(`f$0`, scope, composer, intValue)
            6 -> RemovalProtectionPanelKt.`$r8$lambda$kCbO1BF_L4zaYRju4EUeST9Spok`(`f$0`, scope, composer, intValue)
            7 -> SchedulesAndSettingsKt.`$r8$lambda$tg0F6rkl6PK7NPsaaBq_tko2ay4`(`f$0`, scope, composer, intValue)
            8 -> SchedulesAndSettingsKt.`$r8$lambda$Ib5SylPrMrDIyqnIMldPjMfJwR0`(`f$0`, scope, composer, intValue)
            // Ids above 9 and negative ids fall through to the StudyAndSyllabusKt function below.
            9 -> SchedulesAndSettingsKt.`$r8$lambda$xhDTjLLcm1JwhPDsB5YFHCbU3L4`(`f$0`, scope, composer, intValue)
            else -> StudyAndSyllabusKt.`$r8$lambda$UGlouLi86_t9z78YlAeplWlHN7I`(`f$0`, scope, composer, intValue)
        }
    }
}
