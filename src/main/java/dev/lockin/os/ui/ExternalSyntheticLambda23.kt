/*
 * Turns one MutableState into a no-argument callback and on invoke passes it to one of thirty
 * static functions chosen by id: 0 to 16 go to HomeFeaturesKt, 17 to 21 to LibraryAndSearchKt, 22
 * to QuestionsAndAnalyticsKt, 23 to 26 to QuickStudyStartDialogKt, and 27, 28 and every other id
 * to SchedulesAndSettingsKt.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState

class `HomeFeaturesKt$$ExternalSyntheticLambda23`(classId: Int, mutableState: MutableState<*>?) : Function0<Any?> {
    /**
     * Fixed at construction; each distinct id is a distinct callback sharing this class.
     */
    @JvmField val `$r8$classId`: Int = classId
    @JvmField val `f$0`: MutableState<*>? = mutableState

    // Runs the lambda body chosen by the class id.
    override fun invoke(): Any? {
        // Any id of 29 or more, or negative, reaches the else target, so adding a case numbered 29
        // would redirect callers that now rely on that fallback.
        return when (`$r8$classId`) {
            0 -> HomeFeaturesKt.`$r8$lambda$kniqQD4nuABHrH83703B1XPjNJg`(`f$0`)
            1 -> HomeFeaturesKt.`$r8$lambda$UST0RvNA7GJhiulc1tg0w0f556E`(`f$0`)
            2 -> HomeFeaturesKt.`$r8$lambda$dlJZM_HkrxSQEAaQsC0_h8t_X3Q`(`f$0`)
            3 -> HomeFeaturesKt.`$r8$lambda$R_2SpuifLd6HPeqJs4aAc4OsdrA`(`f$0`)
            4 -> HomeFeaturesKt.`$r8$lambda$jF_Hk762wAZsGodsI8VJEb4OjyA`(`f$0`)
            5 -> HomeFeaturesKt.`$r8$lambda$zcCQuexAVNeJfXfLFWOlxLwtyTc`(`f$0`)
            6 -> HomeFeaturesKt.`$r8$lambda$dfTmLXGYmsMzs6b4M9ImqgRBJwI`(`f$0`)
            7 -> HomeFeaturesKt.`$r8$lambda$SbVv7JDzpJs9_FHbEXwy7bIHpTQ`(`f$0`)
            8 -> HomeFeaturesKt.`$r8$lambda$KwjGOH3r__V_uUc1R_44faFM26c`(`f$0`)
            9 -> HomeFeaturesKt.`$r8$lambda$nPkGkNw2mUKAQoVSeRX9sMKdzTs`(`f$0`)
            10 -> HomeFeaturesKt.`$r8$lambda$hwguHeaGwJckum7HazMtmsHrWTo`(`f$0`)
            11 -> HomeFeaturesKt.`$r8$lambda$zAaB8gkR4zm4iN0VIgybE6fLDyQ`(`f$0`)
            12 -> HomeFeaturesKt.`$r8$lambda$NohbIAZ4pOS5MslhbYjUPsUQTG0`(`f$0`)
            13 -> HomeFeaturesKt.`$r8$lambda$VHQg8xkoEYFx6pYKzS_86utsG1Q`(`f$0`)
            14 -> HomeFeaturesKt.`$r8$lambda$QWCKsvx6OmIsUFE0I2hjEA8lrro`(`f$0`)
            15 -> HomeFeaturesKt.`$r8$lambda$p597SxzvwuX1_AZJVb3tvPZlvhA`(`f$0`)
            16 -> HomeFeaturesKt.`$r8$lambda$RYESgbcp_Yk9yuw38JSjH6QT8Lk`(`f$0`)
            // Ids 17 to 21 leave HomeFeaturesKt for LibraryAndSearchKt.
            17 -> LibraryAndSearchKt.`$r8$lambda$otTptVHX3gvSPpD65EdVjORCSm4`(`f$0`)
            18 -> LibraryAndSearchKt.`$r8$lambda$LO6q5PYRL74iVIWgqLgyoAI7Mmw`(`f$0`)
            19 -> LibraryAndSearchKt.`$r8$lambda$BCMdkITV41v2h5rzhNF556DavzI`(`f$0`)
            20 -> LibraryAndSearchKt.`$r8$lambda$SFDGEgtyDiqg_99uFQxXy_0ZR2c`(`f$0`)
            21 -> LibraryAndSearchKt.`$r8$lambda$YA9aHmp_g06kV2WZJsscLyA8V_M`(`f$0`)
            // The only QuestionsAndAnalyticsKt target here.
            22 -> QuestionsAndAnalyticsKt.`$r8$lambda$eKVPvUVkKXITGTsmtpas15P9Qn8`(`f$0`)
            // Ids 23 to 26 all call QuickStudyStartDialogKt.
            23 -> QuickStudyStartDialogKt.`$r8$lambda$bICM_NWcNkFUVbaHHO7vJLYAxEw`(`f$0`)
            24 -> QuickStudyStartDialogKt.`$r8$lambda$NIyahQ6_xi_hPldDiApZ43B9bg4`(`f$0`)
            25 -> QuickStudyStartDialogKt.`$r8$lambda$66I2gU4QP1_F4pB_JsKMO2KYUQU`(`f$0`)
            26 -> QuickStudyStartDialogKt.`$r8$lambda$_ZgOYsvQ0NQzYhYQcJ_PRcfAyU8`(`f$0`)
            // From 27 on, SchedulesAndSettingsKt handles the rest, including the fallback.
            27 -> SchedulesAndSettingsKt.`$r8$lambda$CMMQSd0YOmsH5rOWFBo36xSNUJ0`(`f$0`)
            28 -> SchedulesAndSettingsKt.`$r8$lambda$x7hXU__FVVgkVNsjMFnHaf6t_2Q`(`f$0`)
            else -> SchedulesAndSettingsKt.`$r8$lambda$nJCs_htMjHTSdf4e1jOKAaWGa9k`(`f$0`)
        }
    }
}
