/*
 * Binds a model, two strings, a callback and a mutable state to one of two no-argument bodies
 * chosen by classId.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableState
import dev.lockin.os.LockinViewModel

/** Shared lambda holder; [classId] selects which body runs. */
class ScreenWidgetsKtLambda0(
    val model: LockinViewModel,
    val text: String,
    val detail: String,
    val function: (Any?) -> Any?,
    val state: MutableState<*>,
    val classId: Int,
) : () -> Any? {
    /**
     * Only id 0 picks the first body; every other id, negatives included, runs the second.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> ScreenWidgetsKt.lambdaX5pPpYVJesLa5Ot6mxGx3XDrw0E(model, text, detail, function, state)
        else -> ScreenWidgetsKt.lambdaPTBVRyrB3zsfCSFAS69uBeazBic(model, text, detail, function, state)
    }
}
