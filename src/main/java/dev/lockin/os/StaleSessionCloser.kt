/*
 * Stops focus sessions that are still marked running and unended but belong to an earlier boot.
 * For each stale session, one database transaction stops its current block, stamps its detail with
 * this boot's count (creating a default detail if none exists) and marks the session not running,
 * with anchors reset to the current elapsed-realtime clock.
 */
package dev.lockin.os

import android.os.SystemClock
import androidx.room.withTransaction
import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.SessionDetail
import kotlinx.coroutines.flow.FlowCollector

class StaleSessionCloser(private val model: LockinViewModel) : FlowCollector<Pair<List<FocusSession>, List<SessionDetail>>> {
    override suspend fun emit(value: Pair<List<FocusSession>, List<SessionDetail>>) {
        val (sessions, details) = value
        sessions
            .filter { it.endedAt == null && it.running }
            .forEach { session ->
                val detail = details.firstOrNull { it.sessionId == session.id }
                // A running session is stale if it was recorded under another boot,
                // or, lacking a detail, if it started before the device booted.
                val stale = detail?.bootCount?.let { it >= 0 && it != model.bootCount }
                    ?: (System.currentTimeMillis() - SystemClock.elapsedRealtime() > session.startedAt)
                if (stale) {
                    model.app.database.withTransaction {
                        model.dao.blockNow(session.id)?.let {
                            model.dao.save(it.copy(anchor = SystemClock.elapsedRealtime(), running = false))
                        }
                        model.dao.save(
                            (detail ?: SessionDetail(session.id, "Theory", "", 0, 5)).copy(bootCount = model.bootCount)
                        )
                        model.dao.save(session.copy(running = false, anchor = SystemClock.elapsedRealtime()))
                    }
                }
            }
    }
}
