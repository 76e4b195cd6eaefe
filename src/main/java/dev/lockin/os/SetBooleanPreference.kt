/*
 * Writes a boolean under a key made from the given name, replacing any earlier value.
 */
package dev.lockin.os

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal fun MutablePreferences.setBooleanPreference(key: String, value: Boolean) { this[booleanPreferencesKey(key)] = value }
