/*
 * Turns a fixed MutableIntState into a three-argument composable content callback. The caller
 * supplies a RowScope, the Composer and the changed-flags Int as Any?. invoke casts them and
 * forwards them with the stored state placed first.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState

// Dispatches to the composable lambda body selected by classId.
class FocusDeskKtExternalSyntheticLambda14(
    val classId: Int,
    val state: MutableIntState,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val rowScope = scope as RowScope?
        val currentComposer = composer as Composer?
        val changedFlags = changed as Int
        // Id 0 calls FocusDeskKt. Every other id, not just 1, calls the FlipStudyScreenKt body.
        return when (classId) {
            0 -> FocusDeskKt.`$r8$lambda$RAs4n6CfCzH5G12G1NtAxebto6I`(state, rowScope, currentComposer, changedFlags)
            else -> FlipStudyScreenKt.`$r8$lambda$5mGUEyoIrVDZggAqplJVHpWWoiA`(state, rowScope, currentComposer, changedFlags)
        }
    }
}
