/*
 * Binds a model, two strings, a list and a callback to one of two no-argument bodies, each
 * receiving all five captured values in the same order.
 */
package dev.lockin.os.ui

import dev.lockin.os.LockinViewModel

/** Shared lambda holder; [classId] selects which body runs. */
class ScreenWidgetsKtLambda41(
    val model: LockinViewModel,
    val text: String,
    val detail: String,
    val list: List<*>,
    val function: (Any?) -> Any?,
    val classId: Int,
) : () -> Any? {
    /**
     * Any id other than 0, negatives included, falls to the second body.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> ScreenWidgetsKt.lambdayuxOa77_7O5yoOFeRQ8b5EzP_34(model, text, detail, list, function)
        else -> ScreenWidgetsKt.lambdaTrjXPxkuXt4IkTiY1kZwzJ800k8(model, text, detail, list, function)
    }
}
