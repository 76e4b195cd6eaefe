/*
 * Saves one widget's height in dp through the app's DataStore preferences by handing a
 * SetWidgetHeightEdit to edit.
 */
package dev.lockin.os

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey

internal class SetWidgetHeightAction(
    private val name: String,
    private val model: LockinViewModel,
    private val heightDp: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // For example, name "clock" yields key widget_height_clock, so each widget name keeps its
        // own height entry.
        val key = intPreferencesKey("widget_height_" + name)
        model.app.preferences.edit(SetWidgetHeightEdit(key, heightDp))
    }
}
