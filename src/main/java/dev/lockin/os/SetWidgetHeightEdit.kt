/*
 * Edit block that writes the given height under the given Int key; DataStore's edit runs it on
 * mutable preferences and commits the change.
 */
package dev.lockin.os

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class SetWidgetHeightEdit(
    private val prefKey: Preferences.Key<Int>,
    private val heightDp: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(prefKey, heightDp)
    }
}
