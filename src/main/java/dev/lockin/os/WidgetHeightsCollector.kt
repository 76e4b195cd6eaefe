/*
 * Collects every preferences key prefixed "widget_height_" into a map keyed by the rest of the
 * name, and emits the whole map on each snapshot.
 */
package dev.lockin.os

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class WidgetHeightsCollector(
    private val collector: FlowCollector<Map<String, Int>>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val heights = value.asMap()
            .filterKeys { it.name.startsWith("widget_height_") }
            .mapKeys { it.key.name.removePrefix("widget_height_") }
            .mapValues { (it.value as? Int) ?: (it.value as? String)?.toIntOrNull() ?: 0 }
        collector.emit(heights)
    }
}
