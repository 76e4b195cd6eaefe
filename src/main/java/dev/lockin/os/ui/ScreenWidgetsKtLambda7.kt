/*
 * Binds a model and two strings to one of ten no-argument bodies, chosen by classId, that all
 * receive the same three values in the same order.
 */
package dev.lockin.os.ui

import dev.lockin.os.LockinViewModel

/** Shared lambda holder; [classId] selects which body runs. */
class ScreenWidgetsKtLambda7(
    val model: LockinViewModel,
    val text: String,
    val detail: String,
    val classId: Int,
) : () -> Any? {
    /**
     * Ids 0 through 8 each name a body; 9 and any out-of-range id, negatives included, fall to the
     * tenth, so an unexpected id runs it rather than failing.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> ScreenWidgetsKt.lambdar3xs3_AZXgiEgwPJJH6rqv7qxyQ(model, text, detail)
        1 -> ScreenWidgetsKt.lambdaZ7IepRt_NeDlAfUtC8YDsK5X_BE(model, text, detail)
        2 -> ScreenWidgetsKt.lambdaA2GJi6TZ_VJEP1csSOyc_RToKZg(model, text, detail)
        3 -> ScreenWidgetsKt.lambdaDmkX8NNGjFUpHUz5SIYR1G4_j5I(model, text, detail)
        4 -> ScreenWidgetsKt.lambdaR_M_D7eq0P9MNhDaZfaISjw__5Q(model, text, detail)
        5 -> ScreenWidgetsKt.lambdavNlUQJ_hsJ8gjSjLswQ1oYNiMAc(model, text, detail)
        6 -> ScreenWidgetsKt.lambdaeUPkOtmhbxq4Xs2pns56_i8aTi0(model, text, detail)
        7 -> ScreenWidgetsKt.lambda8geTrPHGrV_0jbfm_8G0x6YFNSU(model, text, detail)
        8 -> ScreenWidgetsKt.lambdahzK5j7pRVI3esYeGiADYaCRrbmg(model, text, detail)
        else -> ScreenWidgetsKt.lambdaxELaPfQTR_ejFI893HbZlC8qaU8(model, text, detail)
    }
}
