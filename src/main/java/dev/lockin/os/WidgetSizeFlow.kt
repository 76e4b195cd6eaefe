package dev.lockin.os

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow of the widget size read from the preferences source. */
class WidgetSizeFlow(
    private val source: Flow<Preferences>,
    private val key: Preferences.Key<String>,
) : Flow<String> {
    /**
     * Each call collects the source anew, mapping every snapshot through its own
     * WidgetSizeCollector.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(WidgetSizeCollector(collector, key))
    }
}
