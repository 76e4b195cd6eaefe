package dev.lockin.os

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** Writes restored profile values into the preferences and marks the profile as complete. */
internal class ProfilePreferencesWriter(
    private val profile: Map<String, String>
) {
    fun write(preferences: MutablePreferences) {
        // Only these six keys are copied and any other profile entry is ignored. A key missing
        // from the map leaves its stored preference unchanged.
        listOf("studentName", "examName", "examDate", "dailyGoal", "focusMinutes", "breakMinutes")
            .forEach { key -> profile[key]?.let { preferences[stringPreferencesKey(key)] = it } }
        // This is set even when none of the keys were present.
        preferences[booleanPreferencesKey("profileComplete")] = true
    }
}
