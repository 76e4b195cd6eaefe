/*
 * Wraps one Function1 as a one-argument callback that receives a nullable String and passes it,
 * with the stored function, to one of ten static functions in HomeFeaturesKt, ScreenWidgetsKt or
 * its nested LauncherWidgetBox classes, chosen by id.
 */
package dev.lockin.os.ui

class `HomeFeaturesKt$$ExternalSyntheticLambda205`(function1: Function1<*, *>?, classId: Int) : Function1<Any?, Any?> {
    @JvmField val `$r8$classId`: Int = classId
    @JvmField val `f$0`: Function1<*, *>? = function1

    // Runs the lambda body chosen by the class id.
    override fun invoke(p1: Any?): Any? {
        // Every branch passes the argument first and the stored Function1 second, the reverse of
        // constructor order.
        return when (`$r8$classId`) {
            0 -> HomeFeaturesKt.`$r8$lambda$KXRqwK8LmcnoJnV1Vy5tIPr6UE4`(p1 as String?, `f$0`)
            // Ids 1 and 2 use two functions of the same nested class; 3 and 4, and 5 and 6, pair
            // the same way.
            1 -> `ScreenWidgetsKt$LauncherWidgetBox$3$1`.`$r8$lambda$PPa0FHgzFcasnEuhRsyVaX_9u3c`(p1 as String?, `f$0`)
            2 -> `ScreenWidgetsKt$LauncherWidgetBox$3$1`.`$r8$lambda$62A85WuOa9KRyxOA_wpMEclw80c`(p1 as String?, `f$0`)
            3 -> `ScreenWidgetsKt$LauncherWidgetBox$7$1$1$1`.`$r8$lambda$stQVSE8P1160YokVGlSvDAycpbk`(p1 as String?, `f$0`)
            4 -> `ScreenWidgetsKt$LauncherWidgetBox$7$1$1$1`.`$r8$lambda$X_OwNgSDCLP_Vw_cP08u1ms5IiM`(p1 as String?, `f$0`)
            5 -> `ScreenWidgetsKt$LauncherWidgetBox$7$1$3$1$1`.`$r8$lambda$Zh0N4rrne1Yzs0S_pxEvZx96kSs`(p1 as String?, `f$0`)
            6 -> `ScreenWidgetsKt$LauncherWidgetBox$7$1$3$1$1`.`$r8$lambda$PEbFN2FRFk_KMAq2YZBmvIyqSAA`(p1 as String?, `f$0`)
            // Ids 7, 8 and every unmatched id, e.g. 9 or -1, call top-level ScreenWidgetsKt
            // functions.
            7 -> ScreenWidgetsKt.`$r8$lambda$4c9xT_A_bQ9iu1y9QzH84sAKa3M`(p1 as String?, `f$0`)
            8 -> ScreenWidgetsKt.`$r8$lambda$VkWN6PQ3jGs9IYGFYYxibewG9tI`(p1 as String?, `f$0`)
            else -> ScreenWidgetsKt.`$r8$lambda$mCse57Qmtn5ApGncljRXIQUHYas`(p1 as String?, `f$0`)
        }
    }
}
