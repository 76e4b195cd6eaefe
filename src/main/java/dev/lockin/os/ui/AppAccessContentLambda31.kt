/*
 * Adapts the app access and study tour list items to one Function3 type; both receive the same
 * state and tour.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

// Shared by the app access and study screens; the constructor used sets classId.
class AppAccessContentLambda31 private constructor(
    private val classId: Int,
    private val state: MutableState<*>,
    private val tour: TourState,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Argument order selects the screen: state first gives id 0, the app access tour item.
     */
    constructor(state: MutableState<*>, tour: TourState) : this(0, state, tour)

    /**
     * Tour first gives id 1, the study tour item.
     */
    constructor(tour: TourState, state: MutableState<*>) : this(1, state, tour)

    public override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
      val scope = p1 as LazyItemScope
      val composer = p2 as Composer
      val changed = p3 as Int
      return when (classId) {
        0 -> appAccessTourItem(state, tour, scope, composer, changed)
        else -> studyTourItem(state, tour, scope, composer, changed)
      }
    }
}
