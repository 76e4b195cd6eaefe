/*
 * Turns one captured value and one call argument into a single-argument function, casting both to
 * the pair of types the chosen variant expects and returning the handler's result.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import dev.lockin.os.data.Todo
import kotlin.jvm.functions.Function1

/** One-argument callback with one captured value; [variant] picks which body runs. */
class CapturedValueLambda(
    val captured: Any?,
    val variant: Int,
) : Function1<Any?, Any?> {
     override fun invoke(obj: Any?): Any? {
        return when (variant) {
          0 -> {
            drawTourHighlight(captured as Rect, obj as DrawScope)
          }
          1 -> {
            tourStepSemantics(captured as TourStep, obj as SemanticsPropertyReceiver)
          }
          2 -> {
            // The argument is unboxed to Int here, so a null or non-Int argument throws before
            // homeStateAt runs.
            homeStateAt(captured as State<*>, obj as Int)
          }
          else -> {
            todoSemantics(captured as Todo, obj as SemanticsPropertyReceiver)
          }
        }
    }
}
