/*
 * Handles the break alarm: in one database transaction it reloads the session named by the intent,
 * re-arms the alarm if planned time remains, or else stops the session and posts the completion
 * notice.
 */
package dev.lockin.os

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.provider.Settings
import androidx.room.withTransaction
import kotlinx.coroutines.launch

class BreakReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // goAsync keeps the broadcast alive past onReceive; finish runs in finally, so it is
        // released on success, on an early return or on an error.
        val pending = goAsync()
        val app = context.applicationContext as LockinApp
        app.scope.launch {
            try { app.database.withTransaction {
            val session = app.dao.sessionNow(intent.getStringExtra("id").orEmpty()) ?: return@withTransaction
            val detail = app.dao.detailNow(session.id)
            if (session.mode != "Break" || !session.running || session.endedAt != null) return@withTransaction
            // The elapsed-realtime anchor is only meaningful within the boot it was recorded in.
            if (Settings.Global.getInt(context.contentResolver, Settings.Global.BOOT_COUNT, 0) != detail?.bootCount) return@withTransaction
            // Negative clock deltas count as zero; e.g. 60000 ms accumulated plus 10000 ms since
            // the anchor gives 70000 ms.
            val elapsed = session.accumulatedMs + (SystemClock.elapsedRealtime() - session.anchor).coerceAtLeast(0)
            val target = session.plannedMinutes * 60_000L
            // An early delivery re-arms the alarm for the time that remains.
            if (elapsed < target) { BreakReminder.schedule(context, session, detail); return@withTransaction }
            app.dao.save(session.copy(accumulatedMs = target, anchor = SystemClock.elapsedRealtime(), running = false))
            BreakReminder.notifyComplete(context)
            } } catch (error: Exception) { app.recordFailure(error) }
            finally { pending.finish() }
        }
    }
}
