package dev.lockin.os.domain

import android.content.Context
import android.os.SystemClock
import android.provider.Settings
import dev.lockin.os.LockinApp
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.QuestionBlock
import dev.lockin.os.data.QuestionTap
import dev.lockin.os.data.SessionDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A flip-study session is an open-ended ("Stopwatch") question session stored like any focus
 * session: it starts when the phone is turned face-down, each counted question is a QuestionTap
 * in its block, and picking the phone up ends it.
 */
object FlipStudySessionManager {
    private val active = MutableStateFlow(false)
    val isSessionActive: StateFlow<Boolean> = active
    private var sessionId: String? = null
    // Saves run on the app's scope one at a time, in the order they were asked for.
    private val serial = Dispatchers.IO.limitedParallelism(1)
    private val lock = Mutex()

    fun onFlippedDown(context: Context) {
        if (active.value) return
        active.value = true
        val app = context.applicationContext as LockinApp
        app.scope.launch(serial) {
            lock.withLock {
                // Like startFocus, a session that is already running is left alone.
                if (app.dao.activeSessionNow() != null) { active.value = false; return@withLock }
                val id = LockinViewModel.id()
                val wall = System.currentTimeMillis()
                val boot = SystemClock.elapsedRealtime()
                app.dao.save(FocusSession(id, "", "Stopwatch", wall, boot))
                app.dao.save(SessionDetail(id, "Questions", "", 0, 5, bootCount = Settings.Global.getInt(app.contentResolver, Settings.Global.BOOT_COUNT, 0)))
                app.dao.save(QuestionBlock(LockinViewModel.id(), id, "Flip study", "", "Practice", "Medium", wall, boot, 0L))
                sessionId = id
                // Finished or discarded from the desk, the session ends here too.
                app.scope.launch { app.dao.sessions().first { all -> all.none { it.id == id && it.endedAt == null } }; lock.withLock { if (sessionId == id) { sessionId = null; active.value = false } } }
            }
        }
    }

    fun addQuestion(context: Context, count: Int) {
        val app = context.applicationContext as LockinApp
        app.scope.launch(serial) {
            lock.withLock {
                val id = sessionId ?: return@withLock
                val block = app.dao.blockNow(id) ?: return@withLock
                var last = app.dao.lastTap(block.id)
                repeat(count) {
                    val elapsed = SystemClock.elapsedRealtime() - block.anchor
                    val tap = QuestionTap(LockinViewModel.id(), id, block.id, (last?.ordinal ?: 0) + 1, elapsed, elapsed - (last?.elapsedMs ?: 0L), System.currentTimeMillis())
                    app.dao.save(tap)
                    last = tap
                }
            }
        }
    }

    fun onPickedUp(context: Context) {
        if (!active.value) return
        active.value = false
        val app = context.applicationContext as LockinApp
        app.scope.launch(serial) {
            lock.withLock {
                val id = sessionId ?: return@withLock
                sessionId = null
                val session = app.dao.sessionNow(id) ?: return@withLock
                val now = System.currentTimeMillis()
                val elapsed = SystemClock.elapsedRealtime() - session.anchor
                app.dao.blockNow(id)?.let { app.dao.save(it.copy(accumulatedMs = elapsed, running = false, endedAt = now)) }
                app.dao.save(session.copy(accumulatedMs = elapsed, running = false, endedAt = now))
            }
        }
    }
}
