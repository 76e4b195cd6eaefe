/*
 * Saves one widget's size string through the app's DataStore preferences by handing a
 * SetWidgetSizeEdit to edit.
 */
package dev.lockin.os

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

internal class SetWidgetSizeAction(
    private val name: String,
    private val model: LockinViewModel,
    private val size: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // For example, name "clock" yields key widget_size_clock, stored apart from that widget's
        // height entry.
        val key = stringPreferencesKey("widget_size_" + name)
        model.app.preferences.edit(SetWidgetSizeEdit(key, size))
    }
}
