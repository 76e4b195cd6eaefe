package dev.lockin.os

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Maps each preferences snapshot to the stored widget size, defaulting to "full". */
class WidgetSizeCollector(
    private val collector: FlowCollector<String>,
    private val key: Preferences.Key<String>,
) : FlowCollector<Preferences> {
    /**
     * Runs once per preferences snapshot; a missing key emits "full", so downstream never receives
     * null.
     */
    override suspend fun emit(value: Preferences) {
        collector.emit(value[key] ?: "full")
    }
}
