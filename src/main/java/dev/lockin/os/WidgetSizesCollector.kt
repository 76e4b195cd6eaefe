/*
 * Gathers preferences keys prefixed "widget_size_" into a map of size labels keyed by the rest of
 * the name, emitted on each snapshot.
 */
package dev.lockin.os

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class WidgetSizesCollector(
    private val collector: FlowCollector<Map<String, String>>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val sizes = value.asMap()
            .filterKeys { it.name.startsWith("widget_size_") }
            .mapKeys { it.key.name.removePrefix("widget_size_") }
            .mapValues { (it.value as? String ?: "full") }
        collector.emit(sizes)
    }
}
