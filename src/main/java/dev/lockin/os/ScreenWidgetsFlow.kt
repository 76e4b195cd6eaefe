/*
 * Maps each preferences snapshot to a list of widget ids read from one comma-joined key, or to the
 * default list when the key is missing or blank.
 */
package dev.lockin.os

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScreenWidgetsFlow(private val upstream: Flow<Preferences>, private val key: Preferences.Key<String>, private val defaultList: List<String>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) = upstream.collect { prefs ->
        val stored = prefs[key]
        // Drops empty pieces and FOOD_SPENDS, so "A,,FOOD_SPENDS,B" gives [A, B] and "," gives an
        // empty list.
        val mapped = if (stored.isNullOrBlank()) defaultList else stored.split(',').filter(String::isNotBlank).filter { it != "FOOD_SPENDS" }
        collector.emit(mapped)
    }
}
