/*
 * Writes the student profile into an open preferences edit, storing the numbers as strings and
 * setting profileComplete to true.
 */
package dev.lockin.os

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun MutablePreferences.saveProfile(name: String, exam: String, date: String, daily: Int, focus: Int, rest: Int) {
    this[stringPreferencesKey("studentName")] = name.trim()
    // The exam name is trimmed and capped at 80 characters, while the date is stored exactly as
    // given.
    this[stringPreferencesKey("examName")] = exam.trim().take(80)
    this[stringPreferencesKey("examDate")] = date
    this[stringPreferencesKey("dailyGoal")] = daily.toString()
    this[stringPreferencesKey("focusMinutes")] = focus.toString()
    this[stringPreferencesKey("breakMinutes")] = rest.toString()
    this[booleanPreferencesKey("profileComplete")] = true
}
