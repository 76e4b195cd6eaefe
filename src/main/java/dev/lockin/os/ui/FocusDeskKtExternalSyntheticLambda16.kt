/*
 * Adapts one State<*> into a two-argument composable callback. The caller passes the Composer and
 * the changed-flags Int. invoke casts them and forwards them, after the stored state, to one of
 * ten static bodies in FocusDeskKt, HomeAndAppsKt, HomeFeaturesKt or ScreenWidgetsKt. The body is
 * picked by classId.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

// Dispatches to the composable lambda body selected by classId.
class FocusDeskKtExternalSyntheticLambda16 : Function2<Any?, Any?, Any?> {
    val classId: Int
    /**
     * Declared as State<*>, so any State is accepted here. The cast to a concrete value type, if
     * any, happens inside the target body.
     */
    val floatState: State<*>

    /**
     * Unlike the other dispatchers, the id comes last in this constructor's parameters.
     */
    constructor(floatState: State<*>, classId: Int) {
        this.classId = classId
        this.floatState = floatState
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val currentComposer = composer as Composer?
        val changedFlags = changed as Int
        // Ids 0 to 8 are explicit. Any other value, including negatives, runs the second
        // ScreenWidgetsKt body.
        return when (classId) {
            0 -> FocusDeskKt.`$r8$lambda$eO04mh36dq6lJmssHErnAQB6vqA`(floatState, currentComposer, changedFlags)
            1 -> HomeAndAppsKt.`$r8$lambda$bXzpUcNrWEINorVK2kvxlL_39_g`(floatState, currentComposer, changedFlags)
            2 -> HomeAndAppsKt.`$r8$lambda$2rq_ZO0H7J_7vj40wsa83AD6u_Y`(floatState, currentComposer, changedFlags)
            3 -> HomeFeaturesKt.`$r8$lambda$lvvR92FqLDydAGXjBG04H8SCHOI`(floatState, currentComposer, changedFlags)
            4 -> HomeFeaturesKt.`$r8$lambda$Nc8kWWcOGJzC5pxVeQzG2kOSnZk`(floatState, currentComposer, changedFlags)
            5 -> HomeFeaturesKt.`$r8$lambda$UIBQV2n3kVPQHpkIV6lAfL8bwao`(floatState, currentComposer, changedFlags)
            6 -> HomeFeaturesKt.`$r8$lambda$yMnYINGw9JwAf3s3P4GEn9g4wTM`(floatState, currentComposer, changedFlags)
            7 -> HomeFeaturesKt.`$r8$lambda$rQPfUMuwrMLXpbxIl_aZW0JVSMc`(floatState, currentComposer, changedFlags)
            8 -> ScreenWidgetsKt.`$r8$lambda$KIbl57pieRxXIbL5Fleh4DNTRKs`(floatState, currentComposer, changedFlags)
            else -> ScreenWidgetsKt.`$r8$lambda$0LeZyPvrmzn50npH_hZAT0C3OrM`(floatState, currentComposer, changedFlags)
        }
    }
}
