/*
 * No-argument function object holding two MutableStates. Each call passes both states, uncast, to
 * the function chosen by `$r8$classId` and returns whatever that function returns. Ids 0 and 2
 * reach FormulaDrawerKt, while ids 1 and 3 to 17 reach functions in other screen files.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState

/**
 * The constructor already requires MutableState for both slots, so invoke needs no casts.
 */
class FormulaDrawerKtExternalSyntheticLambda6(
    state: MutableState<*>,
    otherState: MutableState<*>,
    classId: Int,
) : () -> Any? {
    @JvmField
    val `$r8$classId`: Int = classId

    @JvmField
    val `f$0`: MutableState<*> = state

    @JvmField
    val `f$1`: MutableState<*> = otherState

    override fun invoke(): Any? {
        return when (`$r8$classId`) {
            // Every target receives both states in the same order, with `f$0` first.
            0 -> FormulaDrawerKt.`$r8$lambda$P8f0pIuRoLJM8NJ3NYRsrUOBqoI`(`f$0`, `f$1`)
            // This target lives in the nested `LibraryAndSearchKt$PdfScreen$3$2$3$1` class rather
            // than at file level.
            1 -> `LibraryAndSearchKt$PdfScreen$3$2$3$1`.`$r8$lambda$Z1mTmrSFWbvt9LVKuHP_CWmbY_Q`(`f$0`, `f$1`)
            2 -> FormulaDrawerKt.`$r8$lambda$XRUunnphOvdGB2_f2ctyocNrDTM`(`f$0`, `f$1`)
            3 -> HomeFeaturesKt.`$r8$lambda$chZJCI_lly_3JAWGtmsDc_Xovr4`(`f$0`, `f$1`)
            4 -> HomeFeaturesKt.`$r8$lambda$Mn7Bg6W5nAiEtVIHneeEth3O8uY`(`f$0`, `f$1`)
            5 -> LibraryAndSearchKt.`$r8$lambda$iXTRHnBFJS1YPDulByXGfaGGEXc`(`f$0`, `f$1`)
            6 -> QuestionsAndAnalyticsKt.`$r8$lambda$iamLro_Fk1QSAXxEhHEWymZhr08`(`f$0`, `f$1`)
            7 -> QuestionsAndAnalyticsKt.`$r8$lambda$5Q57WPK5QIv8u9hCyQ_G8N9HTg8`(`f$0`, `f$1`)
            8 -> SchedulesAndSettingsKt.`$r8$lambda$oDNT5iwqZ8wTNO12tLXPCK5Fk3M`(`f$0`, `f$1`)
            9 -> SchedulesAndSettingsKt.`$r8$lambda$_NptC_fc7akHNJdQ434rO2_Qk9s`(`f$0`, `f$1`)
            10 -> StudyAndSyllabusKt.`$r8$lambda$G_gatgA404Pb47iIGTiA1OuT_NI`(`f$0`, `f$1`)
            11 -> StudyAndSyllabusKt.`$r8$lambda$qK1Ll2yPAk_6fv_3D6fOZRA6As4`(`f$0`, `f$1`)
            12 -> StudyAndSyllabusKt.`$r8$lambda$po6R1sFxEEsnupuv_EraWQdtdlE`(`f$0`, `f$1`)
            13 -> StudyAndSyllabusKt.`$r8$lambda$FabO0d1lPC0GMoqDxFitOW0IrG4`(`f$0`, `f$1`)
            14 -> StudyAndSyllabusKt.`$r8$lambda$uaiDP1O1t1wEaxiO2HBiX_0fTik`(`f$0`, `f$1`)
            15 -> StudyAndSyllabusKt.`$r8$lambda$w9PDTHHRuAI6wqshOgFXTAd39ko`(`f$0`, `f$1`)
            16 -> StudyAndSyllabusKt.`$r8$lambda$jArxLJWhn9mqxX3upCnD8Tc8V5E`(`f$0`, `f$1`)
            // Every id above 17, and every negative id, falls through to the final
            // StudyAndSyllabusKt function after this one.
            17 -> StudyAndSyllabusKt.`$r8$lambda$EoY_Xw3b7mVXV5bwpCKM7nXnCmk`(`f$0`, `f$1`)
            else -> StudyAndSyllabusKt.`$r8$lambda$24H8j_soVvdmiTN3FibXJQYYjQk`(`f$0`, `f$1`)
        }
    }
}
