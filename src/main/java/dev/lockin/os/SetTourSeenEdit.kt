/*
 * Edit block for DataStore that records the interactive tour as seen by setting its boolean
 * preferences key to true.
 */
package dev.lockin.os

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class SetTourSeenEdit : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(booleanPreferencesKey("has_seen_interactive_tour"), true)
    }
}
