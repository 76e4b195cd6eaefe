package dev.lockin.os.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates

/** Shared lambda holder; the argument is layout coordinates for ids 0 and 1, a float otherwise. */
class ScreenWidgetsKtLambda36(
    val state: MutableFloatState,
    val classId: Int,
) : (Any?) -> Any? {
    /**
     * The argument type must match the id: layout coordinates for 0 and 1, a boxed Float for any
     * other id, or the cast throws.
     */
    override fun invoke(value: Any?): Any? = when (classId) {
        0 -> ScreenWidgetsKt.lambdavPSjO7Mrw9xA3_QDBynSb6wfFIs(state, value as LayoutCoordinates)
        1 -> ScreenWidgetsKt.lambdaM90ufiMpDUdlmO4WOCNg2vv3Osg(state, value as LayoutCoordinates)
        else -> StudyAndSyllabusKt.lambdaAC4WRHsgmCt5_1PSO4QWBPDE58s(state, value as Float)
    }
}
