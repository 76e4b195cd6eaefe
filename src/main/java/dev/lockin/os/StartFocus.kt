/*
 * Starts a focus session unless one is already active. It saves a FocusSession stamped with both
 * wall-clock and boot-clock times, then a SessionDetail under the same id. It then schedules a
 * break reminder for Break mode and opens a question block for Questions work.
 */
package dev.lockin.os

import android.os.SystemClock
import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.QuestionBlock
import dev.lockin.os.data.SessionDetail

suspend fun startFocus(model: LockinViewModel, targetId: String, mode: String, plannedMinutes: Int, workType: String, topicId: String, goal: Int, rest: Int, source: String, difficulty: String) {
    val dao = model.dao
    if (dao.activeSessionNow() != null) return                 // already focusing: do not create twin running sessions
    val id = LockinViewModel.id()
    val wall = System.currentTimeMillis()
    val boot = SystemClock.elapsedRealtime()
    // Planned minutes are clamped to 1..180, so 0 becomes 1 and 240 becomes 180.
    dao.save(FocusSession(id, targetId, mode, wall, boot, plannedMinutes = plannedMinutes.coerceIn(1, 180)))
    // Goal is clamped to 0..999 and rest to 1..60.
    dao.save(SessionDetail(id, workType, topicId, goal.coerceIn(0, 999), rest.coerceIn(1, 60), bootCount = model.bootCount))
    // The session saved above is read back, and the !! relies on it being found.
    if (mode == "Break") BreakReminder.schedule(model.app, dao.sessionNow(id)!!, dao.detailNow(id))
    // The block gets its own id, links to the session id and starts with 0 ms accumulated.
    if (workType == "Questions") dao.save(QuestionBlock(LockinViewModel.id(), id, "Question practice", topicId, source, difficulty, wall, boot, 0L))
}
