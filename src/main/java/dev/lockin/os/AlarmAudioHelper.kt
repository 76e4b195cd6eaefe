/*
 * Builds the list of sounds a user can pick from. It adds three system default URIs first, then
 * the alarm and ringtone sounds that RingtoneManager reports, skipping any URI already in the
 * list.
 */
package dev.lockin.os

import android.content.Context
import android.media.RingtoneManager

object AlarmAudioHelper {
    fun getAvailableRingtones(context: Context): List<SystemRingtoneItem> {
        val list = mutableListOf<SystemRingtoneItem>()
        
        // 1. Add Default Options
        list.add(SystemRingtoneItem("Default Alarm Sound", RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString()))
        list.add(SystemRingtoneItem("Default Phone Ringtone", RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString()))
        list.add(SystemRingtoneItem("Default Notification", RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString()))
        
        // 2. Query all available alarm and ringtone sounds on device
        val manager = RingtoneManager(context)
        // The types are bit flags, so OR-ing them queries both kinds through one cursor;
        // notification sounds appear only as the default entry.
        manager.setType(RingtoneManager.TYPE_ALARM or RingtoneManager.TYPE_RINGTONE)
        
        // A failure while querying keeps whatever was gathered so far, so the three defaults are
        // always returned.
        try {
            val cursor = manager.cursor
            while (cursor.moveToNext()) {
                val title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX)
                // The URI is looked up by the cursor's current row, so it has to be read before
                // the next moveToNext.
                val uri = manager.getRingtoneUri(cursor.position)?.toString()
                if (uri != null && list.none { it.uri == uri }) {
                    list.add(SystemRingtoneItem(title, uri))
                }
            }
        } catch (_: Throwable) {
            // Ignore query failures
        }
        
        return list
    }
}
