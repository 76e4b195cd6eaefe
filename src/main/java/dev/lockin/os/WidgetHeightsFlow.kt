/*
 * Exposes a preferences flow as a flow of height maps; each collect runs the source through a new
 * WidgetHeightsCollector.
 */
package dev.lockin.os

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WidgetHeightsFlow(private val flow: Flow<Preferences>) : Flow<Map<String, Int>> {
    override suspend fun collect(collector: FlowCollector<Map<String, Int>>) {
        flow.collect(WidgetHeightsCollector(collector))
    }
}
