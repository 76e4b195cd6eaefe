/*
 * Ends a focus session: stops its block and the session, stamps end times, and stores the
 * productivity flag and reflection.
 */
package dev.lockin.os

import dev.lockin.os.data.FocusSession

internal suspend fun LockinViewModel.finishFocusBody(sessionStart: FocusSession, productive: Boolean, reflection: String) {
    val session=dao.sessionNow(sessionStart.id)?:return
    // An already ended session returns early, so repeat calls change nothing.
    if(session.endedAt!=null)return;if(session.mode=="Break")BreakReminder.cancel(app,session.id)
    dao.blockNow(session.id)?.let{dao.save(it.copy(accumulatedMs=blockElapsed(it,session),running=false,endedAt=System.currentTimeMillis()))}
    dao.save(session.copy(accumulatedMs=elapsed(session),running=false,endedAt=System.currentTimeMillis(),selfReportedProductive=productive))
    dao.detailNow(session.id)?.let{dao.save(it.copy(reflection=reflection))}
}
