/*
 * Moves one widget within a screen's comma-separated widget list inside a single preferences edit,
 * starting from the screen's defaults when nothing non-blank is stored.
 */
package dev.lockin.os

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

internal suspend fun LockinViewModel.reorderWidgets(screenId: String, fromIdx: Int, toIdx: Int) {
    val key = stringPreferencesKey("widgets_$screenId")
    val defaultList = if (screenId == "home") {
        listOf("SEARCH", "EXAM_COUNTDOWN", "METRICS", "ACCOUNTABILITY", "TASKS", "NOTES", "READINESS", "FOCUS_BTN")
    } else {
        listOf("SEARCH", "EXAM_COUNTDOWN", "PINNED", "NOTES", "TASKS")
    }
    app.preferences.edit { p ->
        val current = p[key]?.takeIf { it.isNotBlank() }?.split(',')?.filter { it.isNotBlank() } ?: defaultList
        val updated = current.toMutableList()
        // Out-of-range or equal indices leave storage untouched; otherwise, for example, [A,B,C]
        // moved from 0 to 2 becomes [B,C] and then [B,C,A].
        if (fromIdx in updated.indices && toIdx in updated.indices && fromIdx != toIdx) {
            val item = updated.removeAt(fromIdx)
            updated.add(toIdx, item)
            p[key] = updated.joinToString(",")
        }
    }
}
