/*
 * Drives the main activity's Analytics screen and the weekly review under Robolectric, with data
 * written straight into `app.dao` and `app.preferences` instead of entered through the UI. The
 * compose rule launches the activity before `setUp` runs. `setUp` then clears preferences and
 * marks onboarding done, so the main navigation appears. `saveStudy` seeds one finished focus
 * round, one question and one graded attempt per day. Each test navigates and reads the rendered
 * text. Some tests also poll the database or preferences for what the app writes back, such as
 * today's readiness snapshot or a saved review note.
 */
package dev.lockin.os

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.Lifecycle
import android.app.AppOpsManager
import android.os.Process
import dev.lockin.os.data.AppUsage
import dev.lockin.os.data.Attempt
import dev.lockin.os.data.DailyProgress
import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.Question
import dev.lockin.os.data.QuestionTap
import dev.lockin.os.data.Target
import dev.lockin.os.data.TopicProgress
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    /**
     * JUnit applies lower-order rules outermost, so this rule is in place before the compose rule
     * below launches `MainActivity`.
     */
    @get:Rule(order = 0) val fresh = freshViewModelFactory
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()
    private val app get() = rule.activity.application as LockinApp
    /**
     * Captured once per test instance; every seeded date is an offset from it, and the screens are
     * expected to treat it as the current day.
     */
    private val today = LocalDate.now()
    /**
     * Topic id used for all seeded questions and progress; the screen shows this topic as
     * "Kinematics".
     */
    private val kinematics = "prep-unit-1-topic-1"

    @Before fun setUp() {
        // `clear()` drops anything an earlier test left, then the three onboarding flags are set
        // so the app skips its setup flow.
        runBlocking { app.preferences.edit { p -> p.clear(); listOf("profileComplete", "tutorialComplete", "focusPlanSetupComplete").forEach { p[booleanPreferencesKey(it)] = true } } }
        // Waits until an "Analytics" label exists, as a sign that the main navigation has replaced
        // the onboarding screens.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Analytics").fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * One minute past local midnight, so each seeded timestamp falls inside its own local day in
     * the system zone.
     */
    private fun at(day: LocalDate) = day.atTime(0, 1).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    // A finished focus round of these minutes and a graded attempt on each day.
    private fun saveStudy(vararg days: Pair<LocalDate, Long>, results: List<String> = days.map { "Correct" }) = runBlocking {
        // Index `i` gives matching ids (`s0`, `q0`, `a0`…) so each attempt points at its own
        // question; `results` needs at least as many entries as `days`, or `results[i]` throws.
        days.forEachIndexed { i, (day, minutes) ->
            app.dao.save(FocusSession("s$i", "", "Focus", at(day), 0, minutes * 60_000, false, at(day) + minutes * 60_000))
            app.dao.save(Question("q$i", kinematics, source = "Practice"))
            app.dao.save(Attempt("a$i", "q$i", results[i], 60, at(day), false))
        }
    }

    /**
     * Requiring a click action picks the navigation item, not a screen title with the same text.
     */
    private fun open(destination: String) = rule.onNode(hasText(destination) and hasClickAction()).performClick()

    @Test
    fun aPractisedTopicIsMoreReadyThanOneWithoutEvidenceAndTodaysScoreIsStored() {
        // Theory 50 is the only theory evidence; the topic has no other saved progress.
        runBlocking { app.dao.save(TopicProgress(kinematics, "Learning", theory = 50)) }
        saveStudy(today.minusDays(3) to 30L, today.minusDays(2) to 60L, today to 40L)
        open("Analytics")
        // Theory 0.5 gives 10 points; 3 of 3 practice correct, of 20 wanted, gives 3.
        rule.see("Kinematics: 13% · Low")
        // A topic with no saved progress and no attempts reads 0% and "Unassessed", not "Low".
        rule.onNodeWithText("Laws of Motion: 0% · Unassessed").assertExists()
        // Polls the stored snapshots until one dated today has a positive score, which shows the
        // screen's readiness is persisted and not only drawn.
        rule.waitUntil(10_000) { runBlocking { app.dao.snapshots().first() }.any { it.date == today.toString() && it.score > 0 } }
    }

    @Test
    fun theGraphsShowTheSavedDaysWithAGapForTheMissingOneAndATapShowsADaysValues() {
        saveStudy(today.minusDays(3) to 30L, today.minusDays(2) to 60L, today to 40L)
        runBlocking {
            // No `DailyProgress` row is saved for yesterday or today. The second and third values
            // appear below as "Syllabus" and "Targets" when their day is tapped.
            app.dao.save(DailyProgress(today.minusDays(3).toString(), 10.0, 50.0, 30))
            app.dao.save(DailyProgress(today.minusDays(2).toString(), 20.0, 100.0, 60))
        }
        open("Analytics")
        // Today's row comes from the app's own daily pipeline; the last date is selected first.
        rule.see("Study: 40.0")
        rule.onNodeWithText("Targets: 0.0").assertExists()
        val completion = rule.onNode(hasContentDescription("Completion (%) by date", substring = true)).performScrollTo()
        // Four dates, three days before today to today, at the insets' ends and thirds between.
        fun tap(index: Int) = completion.performTouchInput { val left = 44.dp.toPx(); click(Offset(left + index * (width - left - 12.dp.toPx()) / 3, centerY)) }
        tap(0)
        rule.see("Syllabus: 10.0"); rule.onNodeWithText("Targets: 50.0").assertExists()
        // Tapping index 0 selects three days ago, and its date is shown as "dd MMM yyyy".
        rule.onNodeWithText(today.minusDays(3).format(DateTimeFormatter.ofPattern("dd MMM yyyy"))).assertExists()
        // Index 2 is yesterday, which has neither a saved row nor a study session, so both values
        // read "No saved record".
        tap(2)
        rule.see("Syllabus: No saved record"); rule.onNodeWithText("Targets: No saved record").assertExists()
        // Index 1 is two days ago, whose saved row has targets at 100.0.
        tap(1)
        rule.see("Targets: 100.0")
    }

    @Test
    fun theWeeklyReviewTotalsTheWeekAndReadsBackItsSavedReflection() {
        // `dayOfWeek.value` runs from 1 (Monday) to 7 (Sunday), so subtracting value − 1 days
        // gives this week's Monday. For a Wednesday, 3 − 1 = 2 days back, then one more week back.
        val monday = today.minusDays(today.dayOfWeek.value - 1L).minusWeeks(1)
        // 30 + 45 + 20 = 95 minutes over Monday, Tuesday and Thursday, giving three study days.
        // Two of three attempts are correct: 2/3 = 0.666…, which shows as 66%, so the share is
        // truncated, not rounded.
        saveStudy(monday to 30L, monday.plusDays(1) to 45L, monday.plusDays(3) to 20L, results = listOf("Correct", "Correct", "Wrong"))
        runBlocking {
            // A 10-minute "Break" round on Monday. The 95-minute total shows that breaks are not
            // counted as saved study.
            app.dao.save(FocusSession("break", "", "Break", at(monday), 0, 600_000, false, at(monday) + 600_000, plannedMinutes = 10))
            // The 40 and 20 given as each target's first number sum to the 60 planned minutes.
            // Only `t1` is done, giving 50% (1/2), and the unfinished `t2` is listed by its title.
            app.dao.save(Target("t1", "Kinematics sheet", kinematics, "Questions", 40, 20, "High", monday.toString(), done = true))
            app.dao.save(Target("t2", "Optics revision", "", "Theory", 20, 0, "Low", monday.plusDays(1).toString()))
            // A single tap record within the week gives the "1 self-reported questions timed"
            // line.
            app.dao.save(QuestionTap("tap", "s1", "b", 1, 0, 90_000, at(monday.plusDays(1))))
        }
        // The seeded week is last week, so the review must step back once from the current week.
        fun openReview() { open("More"); rule.onNodeWithText("Weekly review").performClick(); rule.press("← Previous week") }
        openReview()
        rule.see("95 min saved study")
        listOf("60 min planned in targets · 3 study days", "50% targets complete (1/2)", "1 self-reported questions timed · 3 graded attempts",
            "66% correct in graded attempts", "• Optics revision").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNode(hasText("Review note")).performScrollTo().performTextReplacement("Fewer phone breaks, more PYQs")
        rule.press("Save note")
        // The note is stored under a key built from the ISO date of that week's Monday, so each
        // week keeps its own note.
        val key = stringPreferencesKey("weeklyReview_$monday")
        rule.waitUntil(10_000) { runBlocking { app.preferences.data.first()[key] } != null }
        assertEquals("Fewer phone breaks, more PYQs", runBlocking { app.preferences.data.first()[key] })
        // Leaving and reopening the review reads the note back from preferences, not from the
        // field's leftover text.
        open("Analytics")
        openReview()
        rule.see("Fewer phone breaks, more PYQs")
    }

    @Test
    fun screenTimeGivesTheReasonWithoutUsageAccessAndTodaysAppsOnceItIsGranted() {
        val ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // `MODE_IGNORED` denies usage-stats access for this app's uid, which the screen must
        // explain.
        ops.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        // Android reports nothing here, so the list falls back to the app's own record of today.
        runBlocking { app.dao.save(AppUsage("com.example.reader", today.toString(), 125_500)) }
        open("Analytics")
        rule.see("Usage access is not granted", substring = true)
        // Granted in Android's settings, then back to the app.
        ops.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Stepping back to STARTED and then to RESUMED replays the resume the app gets on
        // returning from settings, prompting it to check access again.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        // The 125,500 ms record is 2 min 5.5 s and shows as "2m". The app is labelled by the last
        // part of its package name.
        rule.see("reader · 2m")
        rule.onNodeWithText("min today", substring = true).assertExists()
    }
}
