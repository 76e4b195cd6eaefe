/*
 * Adapts one MutableState into a one-argument callback with 30 possible bodies. The caller passes
 * a single value as Any?. invoke casts it to the type the chosen body needs and forwards it
 * together with the stored state. Most bodies take a String?, but some ids need a
 * LayoutCoordinates?, an IntSize, a Boolean or an Int?. A value of another class throws
 * ClassCastException.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

// Dispatches to the one-argument lambda body selected by classId.
class FocusDeskKtExternalSyntheticLambda17 : Function1<Any?, Any?> {
    val classId: Int
    val state: MutableState<*>

    /**
     * Callers must pair classId with the argument type they will later pass to invoke. For
     * example, a callback built with id 7 must be invoked with a Boolean, not a String.
     */
    constructor(classId: Int, state: MutableState<*>) {
        this.classId = classId
        this.state = state
    }

    override fun invoke(value: Any?): Any? {
        return when (classId) {
            0 -> FocusDeskKt.`$r8$lambda$NMQMrMxU3czWetjpRJDsILO_eFw`(state, value as String?)
            // The AnchoredTourKt bodies (ids 1 and 2) receive layout data instead of text.
            1 -> AnchoredTourKt.`$r8$lambda$NDRM__3T3m95sIt5yST6UONO_OU`(state, value as LayoutCoordinates?)
            // IntSize is cast as a non-null type, so invoking id 2 with null throws. The same
            // holds for the Boolean casts at ids 7 and 15.
            2 -> AnchoredTourKt.`$r8$lambda$mOhip7WmTJkMGGlKK5VQ08yvyD0`(state, value as IntSize)
            3 -> AppAccessContentKt.`$r8$lambda$DDWCVLGIeGO_g9tVPnslQP2iBjI`(state, value as String?)
            4 -> AppAccessContentKt.`$r8$lambda$dENTz4locclI9otGJ__FbgnIJfE`(state, value as String?)
            5 -> AppAccessContentKt.`$r8$lambda$9wTGOqo0QOCxFgOxlmGIVIzqSSQ`(state, value as String?)
            6 -> AppAccessContentKt.`$r8$lambda$XropwwgvZu6KbiNzTLwRA0zO7qQ`(state, value as String?)
            7 -> AppAccessContentKt.`$r8$lambda$TawwFrXV74lZtlyV0yiS_e_uFl4`(state, value as Boolean)
            8 -> FocusDeskKt.`$r8$lambda$scoiC8cOKs26OmMt_hNKpQQUaA0`(state, value as String?)
            9 -> FocusDeskKt.`$r8$lambda$UN4wAYl1qCt4Y5zTpnnhpGZFXMs`(state, value as String?)
            10 -> FocusDeskKt.`$r8$lambda$QET_5_F0FS_2RFAHhVHGZxRlWCc`(state, value as String?)
            11 -> FocusDeskKt.`$r8$lambda$UCL6_Qybpqtl1wCAc1hWdgvTtyo`(state, value as String?)
            12 -> FocusDeskKt.`$r8$lambda$Y5Ho1UoYy4M5_V6fiCx3JWytMME`(state, value as String?)
            13 -> FocusDeskKt.`$r8$lambda$k_vFj96w_8ZZGsrcVkKre5UXMeI`(state, value as String?)
            14 -> FocusDeskKt.`$r8$lambda$U7HmXyLQvKpoZGPK5J7nFwwTMLg`(state, value as String?)
            15 -> FocusDeskKt.`$r8$lambda$qMAwDzl28fFlUqNE0geDu2baduY`(state, value as Boolean)
            16 -> FocusDeskKt.`$r8$lambda$NJQgPQpQQorN6WUBR_n__RAeJnc`(state, value as String?)
            17 -> FocusDeskKt.`$r8$lambda$47RTtftPXmadPLAxUhJOaREJgUo`(state, value as String?)
            18 -> FocusDeskKt.`$r8$lambda$xbE5Flhrr4tskH24bgMpW3oLMH4`(state, value as String?)
            19 -> FocusDeskKt.`$r8$lambda$FyMqQ7o_JKBe8VF41unvmxA1gbk`(state, value as String?)
            // Id 20 is the only branch that passes the value before the state. It also casts the
            // value to a nullable Int.
            20 -> FocusDeskKt.`$r8$lambda$1wWVmCJzmKe_h1Jy5vpBLzvAsAw`(value as Int?, state)
            21 -> FormulaDrawerKt.`$r8$lambda$oy2rlc7XU9L_CDf89FOyDspeOxo`(state, value as String?)
            22 -> FormulaDrawerKt.`$r8$lambda$5jdXjeSraKHy2i9ltS1Ypd1sOJ0`(state, value as String?)
            23 -> HomeFeaturesKt.`$r8$lambda$BS1WJU1wN_g32sZm5NjfHtxtkCQ`(state, value as String?)
            24 -> HomeFeaturesKt.`$r8$lambda$f9288jQ90aJX948j11yBngkGikw`(state, value as String?)
            25 -> HomeFeaturesKt.`$r8$lambda$92dFeGPbPe95Lqwlt8bIsUifZl8`(state, value as String?)
            26 -> HomeFeaturesKt.`$r8$lambda$EG3_zBZbrfA_41eUyXefvgNNoE0`(state, value as String?)
            27 -> HomeFeaturesKt.`$r8$lambda$_ba5HOOAUg33dqSInsfpUfZdBWk`(state, value as String?)
            // Ids above 28 and negative ids all reach the else branch. That branch treats the
            // value as a String? and calls the last HomeFeaturesKt body.
            28 -> HomeFeaturesKt.`$r8$lambda$3nSFLFImTi5fFK02u_qPWcVMkHo`(state, value as String?)
            else -> HomeFeaturesKt.`$r8$lambda$q3sstyanmp0nKCT98JT9voqHo8w`(state, value as String?)
        }
    }
}
