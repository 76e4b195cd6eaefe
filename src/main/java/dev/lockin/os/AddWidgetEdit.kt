package dev.lockin.os

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal fun addWidgetEdit(prefs: MutablePreferences, key: Preferences.Key<String>, defaultWidgets: List<String>, widgetId: String) {
    // A missing or blank value starts from the screen defaults, as the screen shows them, so the
    // first add keeps them. Blank entries from stray commas are dropped.
    val current = prefs[key]?.takeIf { it.isNotBlank() }?.split(",")?.filter { it.isNotBlank() } ?: defaultWidgets
    val list = current.toMutableList()
    // An id already present leaves prefs untouched.
    if (!list.contains(widgetId)) {
        list.add(widgetId)
        prefs[key] = list.joinToString(",")
        // Re-adding a widget clears its "removed" flag
        prefs.remove(booleanPreferencesKey("removed_$widgetId"))
    }
}
