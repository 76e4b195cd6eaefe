/*
 * Pauses or resumes a focus session, reloading it by id first so a stale copy is ignored; ended
 * sessions are left untouched.
 */
package dev.lockin.os

import android.os.SystemClock
import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.SessionDetail

suspend fun toggleFocus(model: LockinViewModel, s: FocusSession) {
    val dao = model.dao
    val live = dao.sessionNow(s.id) ?: return
    if (live.endedAt != null) return
    // On pause, the open block is frozen with its elapsed time first.
    if (live.running) dao.blockNow(live.id)?.let { block -> dao.save(block.copy(accumulatedMs = model.blockElapsed(block, live), anchor = SystemClock.elapsedRealtime(), running = false)) }
    val elapsed = model.elapsed(live)
    val now = SystemClock.elapsedRealtime()
    // Elapsed time is banked and the anchor is reset, so the next interval counts from now.
    val next = live.copy(anchor = now, accumulatedMs = elapsed, running = !live.running)
    dao.save(next)
    if (next.mode == "Break") BreakReminder.schedule(model.app, next, dao.detailNow(next.id))
}
