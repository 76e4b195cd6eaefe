package dev.lockin.os

import android.app.NotificationManager
import android.content.Context

/**
 * Do-not-disturb while a focus session runs: the study clock calls silence when studying starts and
 * restore when it ends. It acts only where the app holds notification-policy access, and restore
 * puts back the filter that was set before silence, kept in SharedPreferences so that a process
 * restarted during a session still puts it back.
 */
object NotificationSilencer {
    fun silence(context: Context) {
        val manager = manager(context) ?: return
        val kept = kept(context)
        if (!kept.contains("previous")) kept.edit().putInt("previous", manager.currentInterruptionFilter).commit()
        manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY)
    }

    fun restore(context: Context) {
        val manager = manager(context) ?: return
        val kept = kept(context)
        manager.setInterruptionFilter(kept.all["previous"] as? Int ?: return)
        kept.edit().remove("previous").commit()
    }

    private fun kept(context: Context) = context.getSharedPreferences("notification_silencer", Context.MODE_PRIVATE)

    private fun manager(context: Context) =
        context.getSystemService(NotificationManager::class.java)?.takeIf { it.isNotificationPolicyAccessGranted }
}
