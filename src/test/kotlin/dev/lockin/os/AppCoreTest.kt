package dev.lockin.os

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.SessionDetail
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
