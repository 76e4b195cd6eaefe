package dev.lockin.os.ui

import androidx.compose.ui.graphics.drawscope.DrawScope

// Shared by the app access and analytics screens; classId picks which one runs.
class AppAccessContentLambda32(
    private val values: List<*>,
    private val classId: Int,
) : Function1<Any?, Any?> {
    /**
     * classId 0 expects an Int index into values; any other value expects a DrawScope.
     */
    public override fun invoke(p1: Any?): Any? =
        when (classId) {
            0 -> appAccessEntryAt(values, p1 as Int)
            else -> drawChartSeries(values, p1 as DrawScope)
        }
}
