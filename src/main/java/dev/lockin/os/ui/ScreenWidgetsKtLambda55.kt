/*
 * Binds a model, a string and an int state to one of five no-argument bodies selected by classId.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.MutableIntState
import dev.lockin.os.LockinViewModel

/** Shared lambda holder; [classId] selects which body runs. */
class ScreenWidgetsKtLambda55(
    val classId: Int,
    val state: MutableIntState,
    val model: LockinViewModel,
    val text: String,
) : () -> Any? {
    /**
     * Ids 0 to 3 match explicitly; 4, larger or negative ids all run the last body, and every body
     * receives model, text and state in that order.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> ScreenWidgetsKt.lambdaqZGqcc_NkslxybFy941vMe87PGM(model, text, state)
        1 -> LauncherWidgetBox7141.lambda27Qq4OMxdsWw5KbxcRFX9j94lgw(model, text, state)
        2 -> ScreenWidgetsKt.lambda3UkfiF2LC5fa4oc0ADrI3iLTu5I(model, text, state)
        3 -> ScreenWidgetsKt.lambdas17koiUoF183T5VuTzzSLdKFkS8(model, text, state)
        else -> ScreenWidgetsKt.lambdaS_eksgov43S9MDJjeZHjDV5J_rc(model, text, state)
    }
}
