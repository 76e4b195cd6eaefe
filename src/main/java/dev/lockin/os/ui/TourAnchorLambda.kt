package dev.lockin.os.ui

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.jvm.functions.Function1

/** Tour anchor callback capturing a [TourState], a key and a payload; [variant] picks which body runs. */
class TourAnchorLambda(
    val state: TourState,
    val key: String,
    val payload: Any?,
    val variant: Int,
) : Function1<Any?, Any?> {
     /**
      * Variant 0 expects a DisposableEffectScope, every other variant a LayoutCoordinates; key and
      * payload reach both bodies unchanged.
      */
     override fun invoke(obj: Any?): Any? {
        return when (variant) {
          0 -> {
            tourAnchorEffect(state, key, payload, obj as DisposableEffectScope)
          }
          else -> {
            onTourAnchorPositioned(state, key, payload, obj as LayoutCoordinates)
          }
        }
    }
}
