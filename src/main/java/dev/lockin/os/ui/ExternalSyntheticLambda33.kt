/*
 * Wraps one ManagedActivityResultLauncher as a no-argument callback that hands it to one of seven
 * static functions in HomeFeaturesKt, LibraryAndSearchKt, QuestionsAndAnalyticsKt or
 * SchedulesAndSettingsKt, chosen by id.
 */
package dev.lockin.os.ui

import androidx.activity.compose.ManagedActivityResultLauncher

class `HomeFeaturesKt$$ExternalSyntheticLambda33`(
    managedActivityResultLauncher: ManagedActivityResultLauncher<*, *>?,
    classId: Int
) : Function0<Any?> {
    @JvmField val `$r8$classId`: Int = classId
    @JvmField val `f$0`: ManagedActivityResultLauncher<*, *>? = managedActivityResultLauncher

    // Runs the lambda body chosen by the class id.
    override fun invoke(): Any? {
        // Only the launcher is passed; the id alone decides the target, with 0 to 5 matched and
        // any other id going to the last SchedulesAndSettingsKt function.
        return when (`$r8$classId`) {
            0 -> HomeFeaturesKt.`$r8$lambda$yC_jyLqu3o_5llLBZIYEZNI0KRA`(`f$0`)
            1 -> HomeFeaturesKt.`$r8$lambda$wVlJlHFceNm4pK_5vrPQrbr7a6o`(`f$0`)
            2 -> LibraryAndSearchKt.`$r8$lambda$rfcuZXjJoh0hYq1K6pVxtKMZf_8`(`f$0`)
            3 -> QuestionsAndAnalyticsKt.`$r8$lambda$LuoG_P3JNS2fDwnk8_vGqndmPq4`(`f$0`)
            // Ids 4, 5 and the fallback share SchedulesAndSettingsKt.
            4 -> SchedulesAndSettingsKt.`$r8$lambda$_HI4Ta58r_XRN6lxdbp28nWDLL8`(`f$0`)
            5 -> SchedulesAndSettingsKt.`$r8$lambda$RFDTPhiT_ombXnhiBim5Pz5jzgM`(`f$0`)
            else -> SchedulesAndSettingsKt.`$r8$lambda$vaoGjzMosbJG_ybmDaV4zq5GZvY`(`f$0`)
        }
    }
}
