/*
 * Holds one system ringtone's display name and its URI as a string.
 */
package dev.lockin.os

data class SystemRingtoneItem(val name: String, val uri: String)
