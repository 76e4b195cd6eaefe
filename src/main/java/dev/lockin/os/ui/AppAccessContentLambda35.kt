package dev.lockin.os.ui

import androidx.compose.runtime.MutableState

// Shared by the app access and study screens; classId picks which one runs.
class AppAccessContentLambda35(
    private val tour: TourState,
    private val state: MutableState<*>,
    private val classId: Int,
) : Function1<Any?, Any?> {
    /**
     * Both branches take the entered text as a String; only the handler differs.
     */
    public override fun invoke(p1: Any?): Any? =
        when (classId) {
            0 -> onAppAccessTourText(tour, state, p1 as String)
            else -> onStudyTourText(tour, state, p1 as String)
        }
}
