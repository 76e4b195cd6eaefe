/*
 * Saves one screen's widget ids as a single comma-joined string under a per-screen key.
 */
package dev.lockin.os

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

internal suspend fun LockinViewModel.setScreenWidgets(screenId: String, widgets: List<String>) {
    val key = stringPreferencesKey("widgets_$screenId")
    // Blank ids are dropped so no empty pieces are stored.
    app.preferences.edit { it[key] = widgets.filter(String::isNotBlank).joinToString(",") }
}
