/*
 * Reads the interactive-tour flag from each DataStore preferences snapshot and forwards it
 * downstream as a Boolean.
 */
package dev.lockin.os

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class HasSeenTourCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A snapshot without the key emits false.
        collector.emit(value[booleanPreferencesKey("has_seen_interactive_tour")] ?: false)
    }
}
