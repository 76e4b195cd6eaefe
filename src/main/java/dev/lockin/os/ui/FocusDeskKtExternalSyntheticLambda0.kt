/*
 * Lets one Function0 class stand for 29 different no-argument callbacks that each need only a
 * single MutableState. The constructor stores the state and the selector, and neither changes
 * afterwards. invoke passes that same state to one static method in FocusDeskKt,
 * AppAccessContentKt, FlipStudyScreenKt or FormulaDrawerKt, chosen by classId, and returns that
 * method's result unchanged.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState

// Dispatches to the lambda body selected by classId.
class FocusDeskKtExternalSyntheticLambda0(
    val classId: Int,
    val state: MutableState<*>,
) : Function0<Any?> {
    /**
     * The result is typed Any? because each target method returns its own value, and the caller
     * receives it as is.
     */
    override fun invoke(): Any? {
        // Ids 0 to 27 each map to exactly one body, and every other value falls to the else
        // branch. An unexpected id such as 28, 99 or -1 therefore runs the last FormulaDrawerKt
        // body instead of failing, so a new body needs a new explicit branch.
        return when (classId) {
            // Id 0 and ids 9 through 25 all call into FocusDeskKt, and ids 1 to 7 call
            // AppAccessContentKt. Ids need not be grouped by target class.
            0 -> FocusDeskKt.`$r8$lambda$5hv398OIVKcCYiOyvXrFASs46C4`(state)
            1 -> AppAccessContentKt.`$r8$lambda$IB3eEIYOTMLUjqnwKVl_wNRWQSI`(state)
            2 -> AppAccessContentKt.`$r8$lambda$nyCkwXFL5fzl1kRyWOSawmj8HjQ`(state)
            3 -> AppAccessContentKt.`$r8$lambda$NG9DvguSnFt_lapNq5_Wxh2a2Ew`(state)
            4 -> AppAccessContentKt.`$r8$lambda$E94CWrquVouiw8pLGcwfChKzIFo`(state)
            5 -> AppAccessContentKt.`$r8$lambda$LPT9GZ65X3ybwOXtN1QdDTnYGPs`(state)
            6 -> AppAccessContentKt.`$r8$lambda$l9J8z5blF8UHFnStVPGaT7JcTJs`(state)
            7 -> AppAccessContentKt.`$r8$lambda$3B_73zbkne5yqP8fbPWNopHW__Y`(state)
            8 -> FlipStudyScreenKt.`$r8$lambda$bofjiiQKGMkS_4b34GoedQo2_QY`(state)
            9 -> FocusDeskKt.`$r8$lambda$dnOVDXsr66mUArUdysqqXVT2HAI`(state)
            10 -> FocusDeskKt.`$r8$lambda$LJuLqaQFB_Xd4obruFWHA4Iwyok`(state)
            11 -> FocusDeskKt.`$r8$lambda$vD8GqQ7c_Lc28jKfng5VaBx_WdE`(state)
            12 -> FocusDeskKt.`$r8$lambda$_9Dpou_TgVd8A4BQyVEc4W9o2FA`(state)
            13 -> FocusDeskKt.`$r8$lambda$cbzVtCEh6RoSx3ebJaF7d_zyH20`(state)
            14 -> FocusDeskKt.`$r8$lambda$YJELpnPZ6kbGfCCF2vN6yuZmEVw`(state)
            15 -> FocusDeskKt.`$r8$lambda$6voKCejlEG1Nb2UjtjJ1VhCTsZA`(state)
            16 -> FocusDeskKt.`$r8$lambda$6NZE_4riCzUHdeDPl2tnHcBipxQ`(state)
            17 -> FocusDeskKt.`$r8$lambda$wGycWST2xKt9quqeo5FdPN15ziM`(state)
            18 -> FocusDeskKt.`$r8$lambda$X2R_vi1Qq_8p4ROCI7fd2vT2hBE`(state)
            19 -> FocusDeskKt.`$r8$lambda$ao_OjVYt977SQxepNiwTwT1Ayn0`(state)
            20 -> FocusDeskKt.`$r8$lambda$RQUhDLuAcvfYbT0WjpV2rww5zeQ`(state)
            21 -> FocusDeskKt.`$r8$lambda$TsdVQTnUT3OzuYexUzF_DJpiiBw`(state)
            22 -> FocusDeskKt.`$r8$lambda$T8SB7Fy6vFuqjsD_vq15njIyJRM`(state)
            23 -> FocusDeskKt.`$r8$lambda$VUc6SF3SOz9VdJw3KEjDAefz9is`(state)
            24 -> FocusDeskKt.`$r8$lambda$W7Q5o_jr74gdVumX6b__4CrLkdU`(state)
            25 -> FocusDeskKt.`$r8$lambda$rKLeVbzIYcklrdU_HYw8V0o62z4`(state)
            26 -> FormulaDrawerKt.`$r8$lambda$GPb3SPLNCHIp22XY0SpJvwZgP4A`(state)
            27 -> FormulaDrawerKt.`$r8$lambda$Mlgp7JLydk7kQqIeKDnHFGwvZM8`(state)
            else -> FormulaDrawerKt.`$r8$lambda$R1HOra6tMkLTqE08tx0vJVO9Dxw`(state)
        }
    }
}
