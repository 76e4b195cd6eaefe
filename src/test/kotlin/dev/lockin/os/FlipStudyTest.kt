/*
 * Drives flip study through MainActivity under Robolectric, sending fake accelerometer readings
 * and volume-key presses, then checking both the screen and what the app's dao stores. Each test
 * begins with armAndLieDown or accelerometer, which adds an accelerometer to the shadow sensor
 * manager and restarts the activity so that its detector registers on it; no tilt can be sent
 * before that. A z reading of -9.8 lays the phone face down and 9.8 picks it up. Stored rows are
 * read from the first value each dao flow emits.
 */
package dev.lockin.os

import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.KeyEvent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class FlipStudyTest {
    /**
     * Order 0 makes this the outer rule, so freshViewModelFactory wraps the activity's launch and
     * teardown.
     */
    @get:Rule(order = 0) val fresh = freshViewModelFactory
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()
    private val app get() = rule.activity.application as LockinApp

    /**
     * runBlocking turns the stored tap count into a plain Int that waitUntil can poll.
     */
    private fun taps() = runBlocking { app.dao.questionTaps().first().size }

    // The activity stops and starts again, as when the screen goes off and on; its detector is new.
    private fun restart() = rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)

    // The activity's sensor manager gets an accelerometer, which MainActivity's detector registers
    // on its next start.
    private fun accelerometer(): (Float) -> Unit {
        val sensors = shadowOf(rule.activity.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        restart()
        // Each call sends one event to every registered listener, with x and y at zero and z as
        // given.
        return { z: Float -> sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, z)).build()) }
    }

    // Flip study is armed from Study and the phone laid face down.
    private fun armAndLieDown(): (Float) -> Unit {
        val lie = accelerometer()
        rule.openStudy(app)
        rule.onNodeWithText("Flip study").performClick()
        rule.see("Flip study is armed")
        // Face down only starts a run once flip study is armed; the Home test shows that the same
        // tilt, unarmed, stores nothing.
        lie(-9.8f)
        rule.see("\ud83d\udcf1 FLIP FOCUS RUNNING")
        return lie
    }

    @Test
    fun faceDownFromStudyStoresAFlipSessionWithTheVolumeKeyQuestionsAndSummarisesItOnPickUp() {
        val lie = armAndLieDown()
        fun volumeDown() = rule.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        // Ten minutes on the fake clock show up as 00:10:0… in the summary and as 10 in
        // accumulatedMs / 60_000.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10))
        // Waiting for each tap to be stored before the next press keeps the expected count exact
        // at every step.
        volumeDown(); rule.waitUntil(10_000) { taps() == 1 }
        volumeDown(); rule.waitUntil(10_000) { taps() == 2 }
        lie(9.8f)

        rule.see("PICKED UP · FLIP SESSION SAVED")
        rule.see("2 questions counted face down")
        rule.see("00:10:0", substring = true)
        // The summary can appear before the end time is written, so endedAt is polled before the
        // row is checked.
        rule.waitUntil(10_000) { runBlocking { app.dao.sessions().first() }.single().endedAt != null }
        val session = runBlocking { app.dao.sessions().first() }.single()
        assertEquals("Stopwatch", session.mode)
        assertEquals(10, session.accumulatedMs / 60_000)
        // The dao lists the tap with ordinal 2 before the one with ordinal 1, and both belong to
        // the single session.
        assertEquals(listOf(session.id to 2, session.id to 1), runBlocking { app.dao.questionTaps().first() }.map { it.sessionId to it.ordinal })
    }

    @Test
    fun theScreenAddsAndUndoesQuestionsAndDiscardsTheSession() {
        val lie = armAndLieDown()
        rule.press("+5 Qs")
        rule.see("5 questions")
        rule.press("Undo (-1)")
        rule.see("4 questions")
        assertEquals(4, taps())
        rule.press("Discard Session")
        rule.see("Flip study is armed")
        // After a discard, the pick-up finds no session to save, so the table stays empty.
        lie(9.8f)
        assertEquals(emptyList<Any>(), runBlocking { app.dao.sessions().first() })
    }

    @Test
    fun faceDownOnHomeWithFlipStudyNotArmedStoresNothingAndShowsNoSummary() {
        // The summary is process-wide; an earlier test's may still be set.
        MainActivity.flipAutopsyDurationMs.value = null
        // The detector is registered before Home is shown, so it is listening while flip study is
        // not armed.
        val lie = accelerometer()
        rule.openStudy(app)
        rule.press("Home")
        lie(-9.8f)
        fun volumeDown() = rule.activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        // onKeyDown is polled until it reports the key as handled, so the later presses really
        // reach the activity.
        rule.waitUntil(10_000) { volumeDown() }
        ShadowSystemClock.advanceBy(Duration.ofMinutes(3))
        volumeDown()
        lie(9.8f)
        rule.press("Study")
        rule.see("Quick study")
        rule.onNodeWithText("PICKED UP · FLIP SESSION SAVED").assertDoesNotExist()
        assertEquals(emptyList<Any>(), runBlocking { app.dao.sessions().first() })
    }

    @Test
    fun aFlipSessionFinishedFromTheDeskLetsTheNextOneStart() {
        val lie = armAndLieDown()
        // The screen goes off while the phone lies face down, so the pick-up is never seen.
        restart()
        lie(9.8f)
        // The run is ended by hand: the flip screen is closed, and the still-active session is
        // finished through a confirmed Finish.
        rule.press("Close flip study")
        rule.press("Finish"); rule.onNodeWithText("Yes").performClick()
        // The next flip study is started only once the dao reports no active session.
        rule.waitUntil(10_000) { runBlocking { app.dao.activeSessionNow() } == null }
        rule.press("Flip study")
        lie(-9.8f)
        rule.see("\ud83d\udcf1 FLIP FOCUS RUNNING")
        lie(9.8f)
        // Both sessions must end up with an end time: the one finished by hand and the new one
        // ended by pick-up.
        rule.waitUntil(10_000) { runBlocking { app.dao.sessions().first() }.count { it.endedAt != null } == 2 }
    }
}
