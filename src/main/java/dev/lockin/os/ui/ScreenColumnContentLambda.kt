/*
 * Compose column content callback that forwards the ColumnScope, composer and int argument,
 * together with the stored model and state, to one of three column functions picked by classId.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import dev.lockin.os.LockinViewModel

/**
 * Column content lambda shared by several screens; [classId] selects which screen's content is rendered.
 */
class ScreenColumnContentLambda(
    val model: LockinViewModel,
    val state: State<*>,
    val classId: Int,
) : Function3<ColumnScope, Composer?, Int, Any?> {
    override fun invoke(scope: ColumnScope, composer: Composer?, intValue: Int): Any? {
        // Any classId other than 0 or 1 falls through to schedulesAndSettingsColumn rather than
        // failing.
        return when (classId) {
            0 -> homeFeaturesColumn(model, state, scope, composer, intValue)
            1 -> questionsAndAnalyticsColumn(model, state, scope, composer, intValue)
            else -> schedulesAndSettingsColumn(model, state, scope, composer, intValue)
        }
    }
}
