/*
 * Adds a widget to a screen's stored widget list in one preferences edit, supplying the defaults
 * used when the list is unset.
 */
package dev.lockin.os

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

internal suspend fun LockinViewModel.addWidgetLoad(screenId: String, widgetId: String) {
    val key = stringPreferencesKey("widgets_$screenId")
    // Any screen id other than "home" gets the five-widget list.
    val defaultWidgets = if (screenId == "home") {
        listOf("SEARCH", "EXAM_COUNTDOWN", "METRICS", "ACCOUNTABILITY", "TASKS", "NOTES", "READINESS", "FOCUS_BTN")
    } else {
        listOf("SEARCH", "EXAM_COUNTDOWN", "PINNED", "NOTES", "TASKS")
    }
    app.preferences.edit { prefs ->
        addWidgetEdit(prefs, key, defaultWidgets, widgetId)
    }
}
