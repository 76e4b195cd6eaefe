package dev.lockin.os

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import dev.lockin.os.data.DailyProgress
import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.SessionDetail
import dev.lockin.os.data.Todo
import dev.lockin.os.data.TopicProgress
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class AppCoreTest {
    private val app: LockinApp = ApplicationProvider.getApplicationContext()
    private val dao get() = app.dao

    // Robolectric's boot clock starts near zero; a device has been up a while, so sessions started
    // now fall after the boot.
    @Before fun upAnHour() = ShadowSystemClock.advanceBy(Duration.ofHours(1))

    // Runs the main looper until the check passes, as the app's flows settle on their own threads.
    private fun <T> eventually(check: suspend () -> T): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val result = runCatching { runBlocking { check() } }
            if (result.isSuccess || System.currentTimeMillis() > end) return result.getOrThrow()
            Thread.sleep(20)
        }
    }

    private fun Job.await() = eventually { check(isCompleted) }

    @Test
    fun focusSessionIsStoredWithTheTimeItRanExcludingThePause() {
        val vm = LockinViewModel(app)
        runBlocking { startFocus(vm, "", "Focus", 25, "Theory", "t1", 0, 5, "Book", "Medium") }
        val started = eventually { vm.sessions.value.single().also { assertEquals(1, vm.sessionDetails.value.size) } }
        ShadowSystemClock.advanceBy(Duration.ofMinutes(3))
        vm.toggleFocus(started).await()
        val paused = runBlocking { dao.sessionNow(started.id)!! }
        assertFalse(paused.running)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5))
        vm.toggleFocus(paused).await()
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2))
        vm.finishFocus(runBlocking { dao.sessionNow(started.id)!! }, true).await()

        val done = runBlocking { dao.sessionNow(started.id)!! }
        assertNotNull(done.endedAt)
        assertFalse(done.running)
        assertTrue(done.selfReportedProductive)
        assertEquals(5 * 60_000L, done.accumulatedMs)
    }

    @Test
    fun loggedStudyTimeAddsToThatDaysProgressAndZeroMinutesAreSkipped() {
        val yesterday = LocalDate.now().minusDays(1)
        runBlocking { dao.save(DailyProgress(yesterday.toString(), 10.0, 20.0, 30)) }
        val vm = LockinViewModel(app)
        eventually { vm.dailyProgress.value.single { it.date == yesterday.toString() } }
        vm.logStudyTime(0, yesterday, "", 0, 0, "", "", 0, 0)
        vm.logStudyTime(45, yesterday, "", 0, 0, "", "", 0, 0)

        eventually { assertEquals(DailyProgress(yesterday.toString(), 10.0, 20.0, 75), dao.dailyProgress().first().single { it.date == yesterday.toString() }) }
        assertEquals(listOf(45 * 60_000L), runBlocking { dao.sessions().first().map { it.accumulatedMs } })
    }

    @Test
    fun topicProgressSavedThroughSaveChapterProgressShowsInProgress() {
        val vm = LockinViewModel(app)
        val saved = TopicProgress("t1", "Understood", 60, note = "vectors")
        runBlocking { vm.saveChapterProgress(listOf(saved)) }
        eventually { assertEquals(listOf(saved), vm.progress.value) }
    }

    @Test
    fun todoIsSavedAndDeleted() {
        val vm = LockinViewModel(app)
        val todo = Todo(LockinViewModel.id(), "Revise optics", LocalDate.now().toString())
        vm.saveTodo(todo).await()
        eventually { assertEquals(listOf(todo), vm.todos.value) }
        vm.deleteTodo(todo).await()
        eventually { assertEquals(emptyList<Todo>(), vm.todos.value) }
    }

    @Test
    fun runningSessionFromAnotherBootIsClosedOnStart() {
        runBlocking {
            // Started two hours ago, before the boot an hour ago.
            dao.save(FocusSession("old", "", "Focus", System.currentTimeMillis() - 7_200_000, 42L, 90_000L))
            dao.save(SessionDetail("old", "Theory", "t1", 0, 5, bootCount = 7))
        }
        val vm = LockinViewModel(app)
        val closed = eventually { dao.sessionNow("old")!!.also { assertFalse(it.running) } }
        assertEquals(90_000L, closed.accumulatedMs)
        assertEquals(vm.bootCount, runBlocking { dao.detailNow("old")!!.bootCount })
    }
}
