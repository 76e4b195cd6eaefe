/*
 * Edit block that writes the given size string under the given String key, replacing any earlier
 * value stored for that key.
 */
package dev.lockin.os

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class SetWidgetSizeEdit(
    private val prefKey: Preferences.Key<String>,
    private val size: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(prefKey, size)
    }
}
