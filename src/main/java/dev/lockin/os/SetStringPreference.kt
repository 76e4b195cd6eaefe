/*
 * Writes a string under a key made from the given name, replacing any earlier value.
 */
package dev.lockin.os

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun MutablePreferences.setStringPreference(key: String, value: String) { this[stringPreferencesKey(key)] = value }
