/*
 * Pauses the active running session and its block, folding elapsed time into accumulatedMs and
 * counting one interruption.
 */
package dev.lockin.os

import android.os.SystemClock

internal suspend fun LockinViewModel.interruptFocusBody() {
    val session=dao.activeSessionNow()?:return
    // Already paused sessions return early, adding no interruption.
    if(!session.running)return
    dao.blockNow(session.id)?.let{dao.save(it.copy(anchor=SystemClock.elapsedRealtime(),accumulatedMs=blockElapsed(it,session),running=false))}
    dao.save(session.copy(anchor=SystemClock.elapsedRealtime(),accumulatedMs=elapsed(session),running=false,interruptions=session.interruptions+1))
}
