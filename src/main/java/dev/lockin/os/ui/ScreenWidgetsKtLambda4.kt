/*
 * Binds a model, a string and a state to one of two no-argument bodies; id 0 selects the first and
 * any other id the second.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.State
import dev.lockin.os.LockinViewModel

/** Shared lambda holder; [classId] selects which body runs. */
class ScreenWidgetsKtLambda4(
    val model: LockinViewModel,
    val text: String,
    val state: State<*>,
    val classId: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (classId) {
        0 -> ScreenWidgetsKt.lambdaP2ohPwrA2h0CGmw63_sFSDAnYJg(model, text, state)
        else -> ScreenWidgetsKt.lambdaky_U7055i6Ys9BAFnEIZUukHtIM(model, text, state)
    }
}
