/*
 * Arms, cancels and answers the per-session break alarm. schedule clears any old alarm, then, for
 * a running Break from the current boot, sets a wakeup for when the planned minutes run out.
 * cancel and schedule build the same PendingIntent through operation. notifyComplete posts the
 * finished-break notice.
 */
package dev.lockin.os

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.SessionDetail

object BreakReminder {
    fun schedule(context: Context, session: FocusSession, detail: SessionDetail?) {
        if (session.mode != "Break") return
        // Cancelling before the checks also clears the alarm of a stopped or ended break.
        cancel(context, session.id)
        if (!session.running || session.endedAt != null) return
        // The elapsed-realtime anchor is only meaningful within the boot it was recorded in.
        if (Settings.Global.getInt(context.contentResolver, Settings.Global.BOOT_COUNT, 0) != detail?.bootCount) return
        val elapsed = session.accumulatedMs + (SystemClock.elapsedRealtime() - session.anchor).coerceAtLeast(0)
        // Target is now plus the remaining time, at least one second ahead; e.g. 25 planned
        // minutes with 24 used gives now + 60000 ms, while an overrun gives now + 1000 ms.
        val target = SystemClock.elapsedRealtime() + (session.plannedMinutes * 60_000L - elapsed).coerceAtLeast(1000)
        val manager = context.getSystemService(AlarmManager::class.java)!!
        // When AlarmRuntime.canSchedule is false, an inexact alarm is used instead.
        if (AlarmRuntime.canSchedule(context)) manager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, target, operation(context, session.id))
        else manager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, target, operation(context, session.id))
    }

    fun cancel(context: Context, id: String) = context.getSystemService(AlarmManager::class.java)!!.cancel(operation(context, id))

    /**
     * Request code and data URI both come from the id, so each session has its own PendingIntent,
     * and repeat calls update it in place.
     */
    private fun operation(context: Context, id: String) = PendingIntent.getBroadcast(context, id.hashCode(), Intent(context, BreakReceiver::class.java).setData(Uri.parse("lockin://break/$id")).putExtra("id", id), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    fun notifyComplete(context: Context) {
        try {
            val manager = context.getSystemService(NotificationManager::class.java)!!
            manager.createNotificationChannel(NotificationChannel("break-rounds", "Break reminders", NotificationManager.IMPORTANCE_DEFAULT))
            val open = PendingIntent.getActivity(context, 93, Intent(context, MainActivity::class.java).putExtra("destination", "Study"), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // The fixed id 93 means each completion replaces the previous notice rather than
            // stacking.
            manager.notify(93, Notification.Builder(context, "break-rounds").setSmallIcon(android.R.drawable.ic_lock_idle_alarm).setContentTitle("Break complete").setContentText("Ready to return to your study plan?").setAutoCancel(true).setContentIntent(open).build())
        } catch (throwable: Throwable) {
            (context.applicationContext as? LockinApp)?.recordFailure(throwable)
        }
    }
}
