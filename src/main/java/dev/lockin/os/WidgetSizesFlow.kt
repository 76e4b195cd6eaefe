/*
 * Adapts a preferences flow into size maps; each collect runs the source through its own new
 * WidgetSizesCollector, so collectors share no state.
 */
package dev.lockin.os

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WidgetSizesFlow(private val flow: Flow<Preferences>) : Flow<Map<String, String>> {
    override suspend fun collect(collector: FlowCollector<Map<String, String>>) {
        flow.collect(WidgetSizesCollector(collector))
    }
}
