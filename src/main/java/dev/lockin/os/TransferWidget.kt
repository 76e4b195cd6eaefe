/*
 * Moves one widget id between two screens' comma-separated widget lists in preferences, inside a
 * single edit so both keys change together.
 */
package dev.lockin.os

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

// ---------- WIDGET TRANSFER ----------

suspend fun transferWidget(
    model: LockinViewModel,
    fromScreenId: String,  // e.g. "home"
    toScreenId: String,
    widget: String  // "NOTES", "TASKS", etc.
) {
    // Each screen's list lives under "widgets_" plus its id, for example "widgets_home".
    val fromKey = stringPreferencesKey("widgets_$fromScreenId")
    val toKey = stringPreferencesKey("widgets_$toScreenId")
    // Defaults stand in when nothing is stored: "home" gets its own set, and any other screen id
    // gets the shorter list.
    val fromDefault = if (fromScreenId == "home") listOf("SEARCH", "EXAM_COUNTDOWN", "METRICS", "ACCOUNTABILITY", "TASKS", "NOTES", "READINESS", "FOCUS_BTN") else listOf("SEARCH", "EXAM_COUNTDOWN", "PINNED", "NOTES", "TASKS")
    val toDefault = if (toScreenId == "home") listOf("SEARCH", "EXAM_COUNTDOWN", "METRICS", "ACCOUNTABILITY", "TASKS", "NOTES", "READINESS", "FOCUS_BTN") else listOf("SEARCH", "EXAM_COUNTDOWN", "PINNED", "NOTES", "TASKS")

    val prefs = model.app.preferences
    prefs.edit { transferWidgetPrefs(it, fromKey, fromDefault, widget, toKey, toDefault) }
}
