/*
 * Moves a widget one slot up or down in a screen's saved widget order, handing the reordering to
 * MoveWidgetEdit inside a DataStore edit.
 */
package dev.lockin.os

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

internal class MoveWidgetAction(
    private val screenId: String,
    private val model: LockinViewModel,
    private val widget: String,
    private val up: Boolean,
) {
    suspend fun run() {
        val key: Preferences.Key<String> = stringPreferencesKey("widgets_$screenId")
        // Home and other screens have different defaults, so a screen with no saved order can
        // still be reordered.
        val defaultList = if (screenId == "home") {
            listOf("SEARCH", "EXAM_COUNTDOWN", "METRICS", "ACCOUNTABILITY", "TASKS", "NOTES", "READINESS", "FOCUS_BTN")
        } else {
            listOf("SEARCH", "EXAM_COUNTDOWN", "PINNED", "NOTES", "TASKS")
        }
        model.app.preferences.edit {
            MoveWidgetEdit(key, defaultList, widget, up)(it)
        }
    }
}
