/*
 * Holds the process-wide state of a ringing alarm and schedules future ones. Whether an alarm is
 * ringing is kept both in the active flow and in the "wake-runtime" preferences. restore reloads
 * that flag into the flow, and start and finish always write both. schedule registers one
 * alarm-clock broadcast to WakeReceiver per rule, start brings up WakeService and AlarmActivity,
 * and finish tears them down.
 */
package dev.lockin.os

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import dev.lockin.os.data.WakeAlarm
import dev.lockin.os.domain.PersonalRules
import kotlinx.coroutines.flow.MutableStateFlow

object AlarmRuntime {
    val active = MutableStateFlow(false)
    /**
     * Volatile so that writes from one thread are seen by others without locking; finish resets
     * both.
     */
    @Volatile var lastInteractionTime: Long = 0L
    @Volatile var isActivityForeground: Boolean = false

    fun canSchedule(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S || context.getSystemService(AlarmManager::class.java)!!.canScheduleExactAlarms()

    fun restore(context: Context) {
        val prefs = context.getSharedPreferences("wake-runtime", Context.MODE_PRIVATE)
        // A test session counts as over after 60,000 ms, so one started 61 s ago is cleared. A
        // missing start time reads as 0 and also clears it.
        if (prefs.getBoolean("test", false) && System.currentTimeMillis() - prefs.getLong("started", 0L) >= 60_000) {
            prefs.edit().putBoolean("active", false).commit()
        }
        active.value = prefs.getBoolean("active", false)
    }

    fun schedule(context: Context, rule: WakeAlarm) {
        val manager = context.getSystemService(AlarmManager::class.java) ?: return
        val pendingIntent = pending(context, rule)
        // Cancelling first means a disabled rule is left with no pending alarm, and an enabled
        // rule replaces its earlier registration.
        manager.cancel(pendingIntent)
        if (!rule.enabled) return
        if (!canSchedule(context)) {
            error("Enable Alarms & reminders, then save this alarm again.")
        }
        val show = PendingIntent.getActivity(context, rule.id.hashCode(), Intent(context, MainActivity::class.java).putExtra("destination", "Alarms"), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        manager.setAlarmClock(AlarmManager.AlarmClockInfo(PersonalRules.nextAlarm(rule).toInstant().toEpochMilli(), show), pendingIntent)
    }

    fun start(context: Context, rule: WakeAlarm, test: Boolean = false): Boolean {
        if (active.value) return false
        val started = System.currentTimeMillis()
        // commit writes synchronously, so the session is on disk before the service and activity
        // are started.
        context.getSharedPreferences("wake-runtime", Context.MODE_PRIVATE).edit()
            .putBoolean("active", true)
            .putBoolean("test", test)
            .putString("id", rule.id)
            .putString("sound", rule.sound)
            .putString("title", rule.title)
            .putLong("started", started)
            .putInt("index-${started.toInt()}", 0)
            .commit()
        active.value = true
        lastInteractionTime = 0L
        return try {
            context.startForegroundService(Intent(context, WakeService::class.java))
            // A failed activity launch is ignored; only a failed service start rolls the session
            // back through finish.
            runCatching { context.startActivity(Intent(context, AlarmActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)) }
            true
        } catch (error: Exception) {
            (context.applicationContext as? LockinApp)?.recordFailure(error)
            finish(context)
            false
        }
    }

    fun finish(context: Context) {
        context.getSharedPreferences("wake-runtime", Context.MODE_PRIVATE).edit().putBoolean("active", false).commit()
        active.value = false
        isActivityForeground = false
        lastInteractionTime = 0L
        SwipeGuardOverlay.hide(context)
        context.stopService(Intent(context, WakeService::class.java))
        context.getSystemService(NotificationManager::class.java)?.cancel(91)
    }

    /**
     * Neither finish nor restore clears this flag, so it reports the last started session even
     * after that session ends.
     */
    fun isTest(context: Context): Boolean = context.getSharedPreferences("wake-runtime", Context.MODE_PRIVATE).getBoolean("test", false)

    private fun pending(context: Context, rule: WakeAlarm): PendingIntent {
        // The per-rule data URI keeps intents distinct even when two ids produce the same hashCode
        // request code.
        val intent = Intent(context, WakeReceiver::class.java).setAction("dev.lockin.os.WAKE").setData(Uri.parse("lockin://alarm/${rule.id}")).putExtra("id", rule.id)
        return PendingIntent.getBroadcast(context, rule.id.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
