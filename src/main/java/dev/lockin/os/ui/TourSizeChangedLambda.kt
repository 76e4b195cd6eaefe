package dev.lockin.os.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.functions.Function1

/** Size callback that captures a [TourState] and a [Density]; [variant] picks which body runs. */
class TourSizeChangedLambda(
    val state: TourState,
    val density: Density,
    val variant: Int,
) : Function1<Any?, Any?> {
     /**
      * The argument must be an IntSize; anything else, null included, throws on the cast.
      */
     override fun invoke(size: Any?): Any? {
        return when (variant) {
          0 -> {
            onTourSizeChanged(state, density, size as IntSize)
          }
          else -> {
            // Any variant other than 0 runs this handler.
            onTourSecondarySizeChanged(state, density, size as IntSize)
          }
        }
    }
}
