/*
 * Packs one captured value into a no-argument function; invoke casts it to the type the chosen
 * variant needs and returns that handler's result.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.State
import dev.lockin.os.LockinViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

/** No-argument action with one captured value; [variant] picks which body runs. */
class CapturedActionLambda(
    val captured: Any?,
    val variant: Int,
) : Function0<Any?> {
     override fun invoke(): Any? {
        return when (variant) {
          0 -> {
            onTourAction(captured as TourState)
          }
          1 -> {
            flipStudyAction(captured as Function3<*, *, *, *>)
          }
          2 -> {
            homeStateValue(captured as State<*>)
          }
          else -> {
            // Variant 3 and any unmatched number land here, so the captured value must then be a
            // LockinViewModel.
            scheduleAction(captured as LockinViewModel)
          }
        }
    }
}
