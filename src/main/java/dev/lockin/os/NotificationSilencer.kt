package dev.lockin.os

import android.app.NotificationManager
import android.content.Context

/**
 * Do-not-disturb while a focus session runs: the study clock calls silence when studying starts and
 * restore when it ends. It acts only where the app holds notification-policy access, and restore
 * puts back the filter that was set before silence.
 */
object NotificationSilencer {
    @Volatile private var previous: Int? = null

    fun silence(context: Context) {
        val manager = manager(context) ?: return
        if (previous == null) previous = manager.currentInterruptionFilter
        manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY)
    }

    fun restore(context: Context) {
        val manager = manager(context) ?: return
        manager.setInterruptionFilter(previous ?: return)
        previous = null
    }

    private fun manager(context: Context) =
        context.getSystemService(NotificationManager::class.java)?.takeIf { it.isNotificationPolicyAccessGranted }
}
