package dev.lockin.os

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** Moves a widget from one screen's stored widget list to another's. */
fun transferWidgetPrefs(
    prefs: MutablePreferences,
    fromKey: Preferences.Key<String>,
    defaultFrom: List<String>,
    widget: String,
    toKey: Preferences.Key<String>,
    defaultTo: List<String>
) {
    // Remove from source
    val fromList = prefs[fromKey]?.takeIf { it.isNotBlank() }?.split(",")?.filter { it.isNotBlank() } ?: defaultFrom
    val mutableFrom = fromList.toMutableList()
    // A stored empty string reads as the defaults, as the screen shows them.
    mutableFrom.remove(widget)
    prefs[fromKey] = mutableFrom.joinToString(",")

    // Add to target
    val toList = prefs[toKey]?.takeIf { it.isNotBlank() }?.split(",")?.filter { it.isNotBlank() } ?: defaultTo
    val mutableTo = toList.toMutableList()
    // Skips duplicates. The target is written only when the widget is added, so an unstored target
    // keeps its defaults.
    if (!mutableTo.contains(widget)) {
        mutableTo.add(widget)
        prefs[toKey] = mutableTo.joinToString(",")
    }
}
