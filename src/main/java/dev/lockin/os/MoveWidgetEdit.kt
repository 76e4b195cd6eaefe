package dev.lockin.os

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class MoveWidgetEdit(
    private val key: Preferences.Key<String>,
    private val defaultList: List<String>,
    private val widget: String,
    private val up: Boolean,
) {
    operator fun invoke(preferences: MutablePreferences) {
        val stored: String? = preferences.get(key)
        // No stored value or a blank one falls back to defaultList, as the screen shows it; blank
        // pieces from stray commas are dropped.
        val list: List<String> = stored?.takeIf { it.isNotBlank() }?.split(",")?.filter { it.isNotBlank() } ?: defaultList
        val mutable = list.toMutableList()
        val index = mutable.indexOf(widget)
        if (index != -1) {
            val targetIndex = if (up) index - 1 else index + 1
            // Moving the first widget up or the last down writes nothing. Example: [A,B,C], B up
            // gives [B,A,C].
            if (targetIndex in mutable.indices) {
                mutable.removeAt(index)
                mutable.add(targetIndex, widget)
                preferences.set(key, mutable.joinToString(","))
            }
        }
    }
}
