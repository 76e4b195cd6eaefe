package dev.lockin.os

import android.os.SystemClock

internal suspend fun LockinViewModel.interruptFocusBody() {
    val session=dao.activeSessionNow()?:return
    // A paused session is skipped, so repeated interrupts count once.
    if(!session.running)return
    dao.blockNow(session.id)?.let{dao.save(it.copy(pausedAt=SystemClock.elapsedRealtime(),elapsed=blockElapsed(it,session),done=false))}
    // Elapsed uses the unpaused copy.
    dao.save(session.copy(pausedAt=SystemClock.elapsedRealtime(),elapsed=elapsed(session),interruptions=session.interruptions+1))
}
