package dev.lockin.os

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferencesFactory
import androidx.datastore.preferences.preferencesDataStore

/**
 * A corrupted settings file is replaced with empty preferences, losing stored settings instead of
 * failing reads.
 */
val Context.preferences by preferencesDataStore(
    name = "settings",
    corruptionHandler = ReplaceFileCorruptionHandler { PreferencesFactory.createEmpty() },
)
