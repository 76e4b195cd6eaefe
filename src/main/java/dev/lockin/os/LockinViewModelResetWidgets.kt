/*
 * Resets a screen's widget layout in one preferences edit: dropping its list key makes reads fall
 * back to the defaults, and the size and height keys, which carry no screen id, are cleared for
 * nine widgets.
 */
package dev.lockin.os

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

suspend fun LockinViewModel.resetWidgets(screenId: String) {
    val key = stringPreferencesKey("widgets_$screenId")
    val allWidgets = listOf("SEARCH", "EXAM_COUNTDOWN", "METRICS", "ACCOUNTABILITY", "TASKS", "NOTES", "READINESS", "PINNED", "FOCUS_BTN")
    app.preferences.edit { p ->
        p.remove(key)
        // Of the removed flags, only the one for FOOD_SPENDS is cleared.
        p.remove(booleanPreferencesKey("removed_FOOD_SPENDS"))
        allWidgets.forEach { w ->
            p.remove(stringPreferencesKey("widget_size_$w"))
            p.remove(intPreferencesKey("widget_height_$w"))
        }
    }
}
