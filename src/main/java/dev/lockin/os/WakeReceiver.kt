/*
 * Handles alarm-delivery broadcasts and system events that invalidate scheduled alarms. The wake
 * action starts the stored alarm on the main thread, then reschedules it if repeating or disables
 * it if one-shot. Boot, package replacement, clock, timezone and exact-alarm permission changes
 * reschedule every enabled alarm. Work runs in the app scope under goAsync and a partial wake
 * lock.
 */
package dev.lockin.os

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class WakeReceiver : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    // The broadcast stays alive after onReceive returns until finish is called, which the finally
    // block does.
    val pending = goAsync()
    val app = context.applicationContext as LockinApp
    val power = context.getSystemService(PowerManager::class.java)
    val wake = power?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "lockin:wake-delivery")
    wake?.acquire(30_000)
    app.scope.launch {
      try {
        when (intent.action) {
          "dev.lockin.os.WAKE" -> {
            val alarm = app.dao.alarmNow(intent.getStringExtra("id").orEmpty())
            if (alarm != null && alarm.enabled) {
              withContext(Dispatchers.Main) { AlarmRuntime.start(context, alarm) }
              // Non-blank days marks a repeating alarm, so its next occurrence is scheduled.
              if (alarm.days.isNotBlank()) {
                runCatching { AlarmRuntime.schedule(context, alarm) }.onFailure { app.recordFailure(it) }
              } else {
                // One-shot alarms are disabled after firing, so later rescheduling skips them.
                app.dao.save(alarm.copy(enabled = false))
              }
            }
          }

          in setOf(
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_MY_PACKAGE_REPLACED,
            Intent.ACTION_TIME_CHANGED,
            Intent.ACTION_TIMEZONE_CHANGED,
            "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED",
          ) -> {
            // first takes one snapshot of the alarm list rather than collecting further updates.
            app.dao.alarms().first()
              .filter { it.enabled }
              .forEach { alarm -> runCatching { AlarmRuntime.schedule(context, alarm) }.onFailure { app.recordFailure(it) } }
          }
        }
      } catch (error: Exception) {
        app.recordFailure(error)
      } finally {
        // The isHeld check skips release once the 30-second timeout has already freed the lock.
        runCatching { if (wake?.isHeld == true) wake.release() }
        pending.finish()
      }
    }
  }
}
