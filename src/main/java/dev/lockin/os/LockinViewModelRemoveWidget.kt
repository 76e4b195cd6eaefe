package dev.lockin.os

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Reads and writes the screen's list in one preferences edit; blank or missing input is stored as is.
 */
suspend fun LockinViewModel.removeWidget(screenId: String, widget: String) {
    val key = stringPreferencesKey("widgets_$screenId")
    val defaultList = if (screenId == "home") {
        listOf("SEARCH", "EXAM_COUNTDOWN", "METRICS", "ACCOUNTABILITY", "TASKS", "NOTES", "READINESS", "FOCUS_BTN")
    } else {
        listOf("SEARCH", "EXAM_COUNTDOWN", "PINNED", "NOTES", "TASKS")
    }
    app.preferences.edit { p ->
        val current = p[key]?.takeIf { it.isNotBlank() }?.split(',')?.filter { it.isNotBlank() } ?: defaultList
        val updated = current.toMutableList()
        updated.remove(widget)
        // Removing the last widget stores an empty string, which reads back as the defaults, here
        // as in ScreenWidgetsFlow.
        p[key] = updated.joinToString(",")
        // Set even when the widget was not in the list.
        p[booleanPreferencesKey("removed_$widget")] = true
    }
}
