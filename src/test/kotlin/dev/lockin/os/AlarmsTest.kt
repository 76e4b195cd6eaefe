/*
 * Drives the alarm features end to end under Robolectric: MainActivity is launched and navigated
 * to Alarms, and assertions then check the UI, the dao, the shadowed AlarmManager, started and
 * stopped services, notifications and media playback. The fresh view model rule is applied before
 * the compose rule, and each test first sets the onboarding preference flags. eventually polls a
 * check until it passes or ten seconds elapse, letting the compose rule settle between tries. The
 * tests use it wherever stored state changes asynchronously after a click or broadcast.
 */
package dev.lockin.os

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import dev.lockin.os.data.WakeAlarm
import dev.lockin.os.domain.PersonalRules
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class AlarmsTest {
    /**
     * order = 0 makes the fresh view model rule wrap the compose rule, so it is applied first.
     */
    @get:Rule(order = 0) val fresh = freshViewModelFactory
    @get:Rule(order = 1) val compose = createEmptyComposeRule()
    private val app: LockinApp = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use shadows the current AlarmManager service.
     */
    private val alarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before fun onboarded() {
        // Exact alarms are permitted, so the app's scheduling path is not stopped by that check.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Sets the three completion flags in the app's preferences before any activity starts.
        runBlocking { app.preferences.edit { p -> listOf("profileComplete", "tutorialComplete", "focusPlanSetupComplete").forEach { p[booleanPreferencesKey(it)] = true } } }
    }

    private fun openAlarms(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also {
        // Waits up to 10 seconds for the Alarms entry to be composed before clicking it.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Alarms").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Alarms").performClick()
    }

    private fun click(text: String) = compose.onNodeWithText(text).performClick()

    // The view model's work runs on the main dispatcher, which the compose rule drives.
    private fun <T> eventually(check: suspend () -> T): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            compose.waitForIdle()
            // A check that throws or fails an assertion is retried every 20 ms; once the deadline
            // passes, the last failure is rethrown.
            val result = runCatching { runBlocking { check() } }
            if (result.isSuccess || System.currentTimeMillis() > end) return result.getOrThrow()
            Thread.sleep(20)
        }
    }

    @Test
    fun weekdayAlarmIsListedScheduledThenDisabledAndDeleted() {
        openAlarms()
        click("Add Alarm")
        compose.onNodeWithText("Time (HH:mm, 24-hour)").performTextReplacement("06:30")
        listOf("Mon", "Tue", "Wed", "Thu", "Fri").forEach(::click)
        click("Save")
        // single() fails until exactly one alarm is stored, so polling continues until the save
        // lands.
        val saved = eventually { app.dao.alarms().first().single() }
        // Expects 6:30 on days 1 to 5, enabled, labelled "Wake up", with an empty last field; the
        // id comes from the saved row because it is generated.
        assertEquals(WakeAlarm(saved.id, 6, 30, "1,2,3,4,5", true, "Wake up", ""), saved)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Wake up · Mon Tue Wed Thu Fri").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("06:30").assertExists()
        // The next-alarm text was worked out when the row was drawn, at most a minute ago.
        val now = ZonedDateTime.now()
        // Either text is accepted, one computed from now and one from a minute earlier, so a
        // minute boundary between drawing and checking does not fail the test.
        compose.onNode(hasText(PersonalRules.timeUntilNextAlarm(saved, now)) or hasText(PersonalRules.timeUntilNextAlarm(saved, now.minusMinutes(1)))).assertExists()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Alarm saved: In "))

        // Exactly one alarm is scheduled at nextAlarm's instant, and its alarm-clock info carries
        // the same trigger time.
        val scheduled = alarmManager.scheduledAlarms.single()
        assertEquals(PersonalRules.nextAlarm(saved).toInstant().toEpochMilli(), scheduled.triggerAtMs)
        assertEquals(scheduled.triggerAtMs, scheduled.alarmClockInfo?.triggerTime)

        // Switching the alarm off must cancel its schedule and store enabled as false.
        compose.onNodeWithContentDescription("Alarm on").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Off").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(alarmManager.scheduledAlarms.isEmpty())
        assertFalse(runBlocking { app.dao.alarmNow(saved.id)!!.enabled })

        click("Delete")
        compose.waitUntil(5_000) { compose.onAllNodesWithText("No alarms yet").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(runBlocking { app.dao.alarms().first() }.isEmpty())
    }

    @Test
    fun testAlarmRingsUntilFiveRightAnswers() {
        openAlarms()
        click("Test Alarm Now")
        // Test Alarm Now rings at once: the runtime flag is set, WakeService is started and
        // AlarmActivity is launched.
        assertTrue(AlarmRuntime.active.value)
        assertEquals(WakeService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val ringing = shadowOf(app).nextStartedActivity
        assertEquals(AlarmActivity::class.java.name, ringing.component!!.className)
        val alarm = ActivityScenario.launch<AlarmActivity>(ringing)
        // Robolectric only records service starts, so the service is built and started here to
        // check its foreground notification.
        val service = Robolectric.buildService(WakeService::class.java).create().startCommand(0, 1).get()
        assertEquals("wake-alarms", shadowOf(service).lastForegroundNotification.channelId)
        assertEquals(91, shadowOf(service).lastForegroundNotificationId)

        // The stored start time is passed to wakeProblems to produce the same five problems the
        // screen asks.
        val started = app.getSharedPreferences("wake-runtime", Context.MODE_PRIVATE).getLong("started", 0L).toInt()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("PROBLEM 1 OF 5").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Exit").assertExists()
        // A wrong answer of 0 must be rejected and leave the count at problem 1.
        compose.onNodeWithContentDescription("Alarm keypad 0").performClick()
        click("Submit")
        compose.onNodeWithText("Incorrect answer (0). Try again!").assertExists()
        compose.onNodeWithText("PROBLEM 1 OF 5").assertExists()

        // Each answer is typed digit by digit on the keypad and then submitted.
        wakeProblems(started).forEach { problem ->
            problem.answer.toString().forEach { compose.onNodeWithContentDescription("Alarm keypad $it").performClick() }
            click("Submit")
        }
        // Five right answers end the alarm: the flag clears, WakeService is stopped, the activity
        // finishes and notification 91 is removed.
        eventually { assertFalse(AlarmRuntime.active.value) }
        assertEquals(WakeService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        alarm.onActivity { assertTrue(it.isFinishing) }
        assertEquals(null, shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(91))
    }

    @Test
    fun testRingPausesWhileAnsweredAndStopsAfterAMinute() {
        var player: MediaPlayer? = null
        // Every media file reports a length of 60 seconds, and the created player is captured so
        // its playing state can be checked.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        openAlarms()
        click("Test Alarm Now")
        ActivityScenario.launch<AlarmActivity>(shadowOf(app).nextStartedActivity)
        Robolectric.buildService(WakeService::class.java).create().startCommand(0, 1)
        val looper = shadowOf(Looper.getMainLooper())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(player!!.isPlaying)
        assertNotNull(notifications.getNotification(91))

        click("I'm awake")
        looper.idleFor(Duration.ofSeconds(2))
        assertFalse(player!!.isPlaying)
        looper.idleFor(Duration.ofSeconds(30))
        assertTrue(player!!.isPlaying)
        assertTrue(AlarmRuntime.active.value)
        looper.idleFor(Duration.ofSeconds(30))
        assertFalse(AlarmRuntime.active.value)
        assertEquals(null, notifications.getNotification(91))
    }

    @Test
    fun rebootReschedulesEnabledAlarmsAndADeliveredAlarmRings() {
        // One enabled weekday alarm and one disabled alarm are stored; after boot, only the
        // enabled one must be scheduled.
        val weekdays = WakeAlarm("weekdays", 6, 30, "1,2,3,4,5")
        runBlocking { app.dao.save(weekdays); app.dao.save(WakeAlarm("off", 7, 0, enabled = false)) }
        // The boot broadcast triggers rescheduling, which eventually waits for because it
        // completes asynchronously.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        val scheduled = eventually { alarmManager.scheduledAlarms.single() }
        assertEquals(PersonalRules.nextAlarm(weekdays).toInstant().toEpochMilli(), scheduled.triggerAtMs)

        // Firing the scheduled alarm must start a real ring rather than a test one and open
        // AlarmActivity.
        alarmManager.fireAlarm(scheduled)
        eventually { assertTrue(AlarmRuntime.active.value) }
        assertFalse(AlarmRuntime.isTest(app))
        assertEquals(AlarmActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
