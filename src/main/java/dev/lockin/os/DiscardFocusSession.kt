/*
 * Deletes a focus session with its block and detail rows, cancelling a break reminder first;
 * unknown ids are ignored.
 */
package dev.lockin.os

import dev.lockin.os.data.FocusSession

internal suspend fun LockinViewModel.discardFocusSession(s: FocusSession) {
    val session = dao.sessionNow(s.id) ?: return
    if (session.mode == "Break") BreakReminder.cancel(app, session.id)
    dao.blockNow(session.id)?.let { dao.delete(it) }
    dao.detailNow(session.id)?.let { dao.delete(it) }
    dao.delete(session)
}
