/*
 * Runs the Study desk end to end through MainActivity. Sessions start from Quick study and run
 * while the test moves time forward, and the tests read the DAO flows directly to check what was
 * stored. Shared helpers open the desk with the setup flags written, press buttons through their
 * click action, and wait for text anywhere in the unmerged tree. The freshViewModelFactory rule is
 * ordered outside the activity rule. It therefore clears the factory before the activity launches
 * and settles pending settings edits after it closes. Time moves on two clocks: ShadowSystemClock
 * for SystemClock readings, and the compose main clock so the screen recomposes with them.
 */
package dev.lockin.os

import android.app.AlarmManager
import android.app.NotificationManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import android.os.Looper
import java.util.concurrent.Executors
import androidx.datastore.preferences.core.edit
import dev.lockin.os.domain.AmbientFocusAudio
import java.time.Duration
import java.time.LocalDate
import java.util.Collections
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** Opens MainActivity with a finished setup and goes to the Study destination. */
internal fun ComposeTestRule.openStudy(app: LockinApp) {
    // The activity is already running when this is called, so the waits below cover the app
    // reacting to the flags written here.
    runBlocking { app.preferences.edit { p -> listOf("profileComplete", "tutorialComplete", "focusPlanSetupComplete").forEach { p[booleanPreferencesKey(it)] = true } } }
    // Each wait gives up after 10 s, which fails the test.
    waitUntil(10_000) { onAllNodesWithText("Study").fetchSemanticsNodes().isNotEmpty() }
    // onNodeWithText needs exactly one node with this text.
    onNodeWithText("Study").performClick()
    // "Quick study" appearing marks the desk as loaded.
    waitUntil(10_000) { onAllNodesWithText("Quick study").fetchSemanticsNodes().isNotEmpty() }
}

// The desk is taller than Robolectric's small screen: buttons are pressed through their click action.
internal fun ComposeTestRule.press(text: String) = onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)

/**
 * substring lets a caller match part of a longer line, such as a running clock. The unmerged tree
 * finds texts that sit inside merged parents.
 */
internal fun ComposeTestRule.see(text: String, substring: Boolean = false) =
    waitUntil(10_000) { onAllNodesWithText(text, substring, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

/**
 * AndroidViewModelFactory keeps the first Application in a static field, so under Robolectric,
 * where each test has its own app, later tests' view models would use the first test's app: it is
 * forgotten before the test and after it (for tests that follow without this rule).
 * The settings store outlives each test's app too, and an edit made on the main thread finishes
 * there: after the test, the main looper runs until every edit is done (a no-op edit queues behind
 * them), or the looper's reset would leave the store waiting for good.
 */
internal val freshViewModelFactory = TestRule { base, _ ->
    object : Statement() {
        // Reflection clears the private static "_instance". The null receiver works because the
        // field is static.
        fun forget() = ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        // try/finally makes the cleanup run even when the test fails.
        override fun evaluate() {
            forget()
            try { base.evaluate() } finally {
                // The same settling as StartTest, since runBlocking on the main thread would block
                // the looper the edits finish on.
                val settled = Executors.newSingleThreadExecutor().submit { runBlocking { ApplicationProvider.getApplicationContext<LockinApp>().preferences.edit { } } }
                // The wait is capped at 10 s. After that the loop simply stops and the factory is
                // cleared anyway.
                val end = System.currentTimeMillis() + 10_000
                while (!settled.isDone && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
                forget()
            }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class StudyDeskTest {
    /**
     * Order 0 is the outer rule, so it wraps the whole life of the activity that rule launches.
     */
    @get:Rule(order = 0) val fresh = freshViewModelFactory
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()
    private val app get() = rule.activity.application as LockinApp

    // Robolectric's boot clock starts near zero; a device has been up a while.
    @Before fun upAnHour() = ShadowSystemClock.advanceBy(Duration.ofHours(1))

    private fun click(text: String) = rule.press(text)
    /**
     * Example: later(minutes = 10) moves SystemClock by 600 s and the compose clock by 1 s, enough
     * for a tick to redraw the timer with the new reading.
     */
    private fun later(minutes: Long = 0, seconds: Long = 0) { ShadowSystemClock.advanceBy(Duration.ofMinutes(minutes).plusSeconds(seconds)); rule.mainClock.advanceTimeBy(1_000) }
    /**
     * Reads the first emission of the sessions flow, which is the stored rows at that moment.
     */
    private fun sessions() = runBlocking { app.dao.sessions().first() }

    private fun quickStudy(questions: Boolean = false) {
        rule.onNodeWithText("Quick study").performClick()
        // hasAnyAncestor(isDialog()) selects the picker inside the dialog and not any same-named
        // text on the desk.
        rule.onNode(hasText("Choose a topic") and hasAnyAncestor(isDialog())).performClick()
        rule.onNodeWithText("Physics · Kinematics").performClick()
        // Without this click the session starts in its Theory form, as the first test's label
        // shows.
        if (questions) rule.onNodeWithText("Questions").performClick()
        rule.onNodeWithText("Start").performClick()
    }

    @Test
    fun theorySessionRunsPausesResumesAndFinishesIntoTheHistory() {
        rule.openStudy(app)
        quickStudy()
        rule.see("Theory · Kinematics")
        // The session row exists as soon as the desk shows it running.
        assertEquals(25, sessions().single().plannedMinutes)
        later(minutes = 10)
        // "00:10:0" matches 00:10:00 through 00:10:09, which allows for a second or two added by
        // the compose tick.
        rule.see("00:10:0", substring = true)
        click("Pause"); rule.see("PAUSED")
        later(minutes = 5)
        click("Resume"); rule.see("FOCUS SESSION RUNNING")
        later(minutes = 2)
        // Pressing Interrupted counts one interruption and needs Resume afterwards, like Pause.
        click("Interrupted"); rule.see("of 25 min planned · 1 interruptions")
        click("Resume"); rule.see("FOCUS SESSION RUNNING")
        click("Finish"); rule.onNodeWithText("Yes").performClick()
        // 12 min is the 10 minutes before the pause plus the 2 after it. The 5 paused minutes do
        // not count.
        rule.see("Focus · Theory · Kinematics · 12 min · productive", substring = true)
        rule.onNodeWithText("No session running").assertExists()
    }

    @Test
    fun questionSessionRecordsSolvedQuestionsWithTheirSplitAndUndo() {
        rule.openStudy(app)
        quickStudy(questions = true)
        rule.see("0 solved")
        // Taps come 30, 45 and 20 s apart. Each is waited on until its row is stored (i + 1 rows),
        // so no tap is read before the previous one lands.
        listOf(30L, 45L, 20L).forEachIndexed { i, gap ->
            later(seconds = gap)
            click("Solved")
            rule.waitUntil(10_000) { runBlocking { app.dao.questionTaps().first().size } == i + 1 }
        }
        click("Undo")
        // Undo drops the third tap (20 s). The average of the other two is (30 + 45) / 2 = 37.5 s,
        // shown as 00:00:37.
        rule.see("2 solved · average 00:00:37")
        rule.onNodeWithText("Q1 · 00:00:30").assertExists()
        rule.onNodeWithText("Q2 · 00:00:45").assertExists()
        // The undone tap leaves the list once its deletion comes back from the database.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Q3", substring = true).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun takingABreakEndsTheSessionShowsTheBreakCardAndRemindsWhenItIsOver() {
        rule.openStudy(app)
        quickStudy()
        rule.see("FOCUS SESSION RUNNING")
        later(minutes = 3)
        click("Take a break")
        rule.see("Rest round")
        // partition splits the rows by mode into the break row and the study rows.
        val (pause, study) = sessions().partition { it.mode == "Break" }
        // Integer division: 3 minutes of study gives 180,000 / 60,000 = 3, and anything from 3:00
        // to 3:59 would give the same.
        assertEquals(3, study.single().accumulatedMs / 60_000)
        assertEquals(5, pause.single().plannedMinutes)
        // The break's alarm is taken before time moves. The !! fails the test if none was
        // scheduled.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        later(minutes = 6)
        // The test sends the alarm's saved broadcast itself after moving 6 minutes, past the 5
        // planned.
        shadowOf(alarm.operation).savedIntent.let { app.sendBroadcast(it) }
        rule.waitUntil(10_000) { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() }
        val note = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The reminder's tap intent carries the Study destination.
        assertEquals("Study", shadowOf(note.contentIntent).savedIntent.getStringExtra("destination"))
        click("Start next study round")
        rule.see("FOCUS SESSION RUNNING")
        // Sorted by start time, the rows are the first focus round, the break and the next round.
        assertEquals(listOf("Focus", "Break", "Focus"), sessions().sortedBy { it.startedAt }.map { it.mode })
    }

    @Test
    fun manualTimeIsAddedToThatDayAndZeroMinutesStoreNothing() {
        rule.openStudy(app)
        val yesterday = LocalDate.now().minusDays(1).toString()
        rule.onNode(hasText("Date yyyy-mm-dd")).performScrollTo().performTextReplacement(yesterday)
        rule.onNode(hasText("Minutes")).performTextReplacement("0")
        // A 0-minute entry stores nothing, as the two-row check below confirms.
        click("Add time")
        // A second entry adds to the day's stored total.
        rule.onNode(hasText("Minutes")).performTextReplacement("45")
        click("Add time"); rule.see("$yesterday: 45 min studied")
        // Adding 45 minutes twice gives 45 + 45 = 90.
        click("Add time"); rule.see("$yesterday: 90 min studied")
        assertEquals(listOf(45 * 60_000L, 45 * 60_000L), sessions().map { it.accumulatedMs })
        rule.onNode(hasText("Minutes")).performTextReplacement("120")
        click("Set day total")
        rule.see("$yesterday: 120 min studied")
        // Set day total replaces the day's sum: whatever rows are stored, they add up to exactly
        // 120 minutes.
        assertEquals(120 * 60_000L, sessions().sumOf { it.accumulatedMs })
    }

    @Test
    fun aSecondSessionIsNotStartedWhileOneRunsAndDiscardLeavesNone() {
        rule.openStudy(app)
        quickStudy()
        rule.see("FOCUS SESSION RUNNING")
        quickStudy(questions = true)
        // The idles and the 300 ms sleep give a wrongly started second session time to reach the
        // database before the check.
        rule.waitForIdle(); Thread.sleep(300); rule.waitForIdle()
        // Only the first, Theory, session is stored. The Questions start was refused.
        assertEquals(listOf("Theory"), runBlocking { app.dao.sessionDetails().first().map { it.workType } })
        click("Discard")
        rule.see("No session running")
        assertTrue(sessions().isEmpty())
    }

    @Test
    fun doNotDisturbIsPutBackWhenTheSessionEndsThoughTheProcessRestartedMeanwhile() {
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // Granting policy access lets setInterruptionFilter take effect on the shadow manager.
        shadowOf(manager).setNotificationPolicyAccessGranted(true)
        manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL)
        rule.openStudy(app)
        quickStudy()
        rule.see("FOCUS SESSION RUNNING")
        // Starting a session switches the filter to priority.
        rule.waitUntil(10_000) { manager.currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_PRIORITY }
        // A restarted process keeps nothing the app or NotificationSilencer held in memory.
        NotificationSilencer::class.java.declaredFields.filter { !java.lang.reflect.Modifier.isFinal(it.modifiers) }.forEach { it.isAccessible = true; it.set(null, null) }
        app.studying = false
        // The app sets studying back to true by itself, from the session that is still running.
        rule.waitUntil(10_000) { app.studying }
        click("Finish"); rule.onNodeWithText("Yes").performClick()
        rule.see("No session running")
        // Finishing still restores INTERRUPTION_FILTER_ALL, although the in-memory state from
        // before the restart is gone.
        rule.waitUntil(10_000) { manager.currentInterruptionFilter == NotificationManager.INTERRUPTION_FILTER_ALL }
    }

    @Test
    fun ambientSoundIsChosenOnTheDesk() {
        rule.openStudy(app)
        // Buttons are pressed by their full label, emoji included.
        click("\ud83c\udf27\ufe0f Rain")
        rule.see("Calming rain sounds for deep study")
        click("\u23f9\ufe0f Off")
        rule.see("No ambient sound")
        assertEquals(AmbientFocusAudio.SoundType.NONE, AmbientFocusAudio.INSTANCE.currentSound.value)
        // A sound stopped as soon as it starts never leaves its audio thread a released track to play.
        val crashes = Collections.synchronizedList(mutableListOf<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught exceptions from any thread, the audio threads included, are collected while the
        // default handler is replaced.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        // 1000 back-to-back play/stop pairs, then 500 ms for those threads to run. The old handler
        // is restored in finally.
        try { repeat(1000) { AmbientFocusAudio.INSTANCE.play(AmbientFocusAudio.SoundType.RAIN); AmbientFocusAudio.INSTANCE.stop() }; Thread.sleep(500) } finally { Thread.setDefaultUncaughtExceptionHandler(handler) }
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
