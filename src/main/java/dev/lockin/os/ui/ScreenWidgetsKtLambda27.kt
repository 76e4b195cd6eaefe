/*
 * Binds an enabled flag, a drag state and a state to one of two bodies, chosen by classId, that
 * each also take a graphics-layer scope.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/** Graphics-layer lambda holder; [classId] selects which body runs. */
class ScreenWidgetsKtLambda27(
    val enabled: Boolean,
    val dragState: ScreenDragState,
    val layerState: State<*>,
    val classId: Int,
) : (Any?) -> Any? {
    /**
     * The argument is cast to GraphicsLayerScope before dispatch, so any other type throws
     * ClassCastException; only id 0 takes the first body.
     */
    override fun invoke(graphicsLayerScope: Any?): Any? = when (classId) {
        0 -> ScreenWidgetsKt.lambdaUCCMIqwXkWw5iA_aKqzgu4gAAoE(enabled, dragState, layerState, graphicsLayerScope as GraphicsLayerScope)
        else -> ScreenWidgetsKt.lambdaaMqpP_fvInFC_u6oom5aEBztayA(enabled, dragState, layerState, graphicsLayerScope as GraphicsLayerScope)
    }
}
