/*
 * Robolectric tests that start MainActivity on a phone-sized screen with setup already finished,
 * then drive the Syllabus destination: search, topic progress, custom subjects, to-dos, targets,
 * question-bank import and attempt logging. Each test checks both the visible text and what the
 * app's DAO stored. The three rules run in order: a fresh view-model factory, then the preference
 * seed, then the compose rule that launches the activity, so the activity always starts on seeded
 * state. The helpers wrap every wait in a 10-second timeout.
 */
package dev.lockin.os.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import dev.lockin.os.LockinApp
import dev.lockin.os.MainActivity
import dev.lockin.os.freshViewModelFactory
import dev.lockin.os.data.Question
import dev.lockin.os.preferences
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Syllabus destination driven as a user does: through the navigation bar, on a finished setup. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SyllabusScreenTest {
    /**
     * The application context as LockinApp, giving the tests its preferences, syllabus and DAO.
     */
    private val app: LockinApp = ApplicationProvider.getApplicationContext()

    // Setup finished. The settings store is a process-wide singleton that outlives one test's app
    // under Robolectric, so it is emptied before each test.
    @get:Rule(order = 0) val fresh = freshViewModelFactory
    /**
     * Order 1 puts the seed before the activity launch at order 2, so the first screen already
     * sees the finished setup.
     */
    @get:Rule(order = 1) val setUp = object : ExternalResource() {
        override fun before() = runBlocking {
            app.preferences.edit { p ->
                p.clear(); listOf("profileComplete", "tutorialComplete", "focusPlanSetupComplete").forEach { p[booleanPreferencesKey(it)] = true }
                // Stores the current ReleaseNotes.VERSION_CODE as the last one seen.
                p[stringPreferencesKey("lastSeenVersionCode")] = ReleaseNotes.VERSION_CODE.toString()
            }
            // before() returns nothing, while runBlocking would otherwise return the edited
            // preferences, so the block ends in Unit.
            Unit
        }
    }
    @get:Rule(order = 2) val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Scrolls the single node with exactly this text into view first, so items below the fold can
     * be acted on; it fails on zero or several matches.
     */
    private fun node(text: String) = compose.onNodeWithText(text).performScrollTo()
    // Through the click action: a tap's coordinates can go stale when a focused field scrolls itself back into view.
    private fun tap(text: String) = node(text).performSemanticsAction(SemanticsActions.OnClick)
    /**
     * Appends to the field's current text.
     */
    private fun type(field: String, value: String) = node(field).performTextInput(value)
    /**
     * Waits for at least one matching node, optionally by substring; on timeout it prints the
     * semantics tree, then rethrows.
     */
    private fun see(text: String, substring: Boolean = false) = try { compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() } } catch (e: Throwable) { println(compose.onRoot().printToString()); throw e }
    /**
     * Waits until no node has exactly this text.
     */
    private fun gone(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }
    /**
     * Polls a suspending check and treats any throw, such as a failed assertion or check(), as
     * "not yet", then runs it once more to return its value or raise the real failure.
     */
    private fun <T> eventually(check: suspend () -> T): T {
        compose.waitUntil(10_000) { runCatching { runBlocking { check() } }.isSuccess }
        return runBlocking { check() }
    }

    private fun openSyllabus() {
        see("Syllabus")
        // Takes the first match, so a second node with the same text does not make the lookup
        // fail.
        compose.onAllNodesWithText("Syllabus")[0].performClick()
        // The search placeholder is the sign that the Syllabus screen is showing.
        see("Search chapters or subtopics")
    }

    /**
     * Expands the chapter, opens the topic by its content description, and waits for the editor's
     * save button.
     */
    private fun openTopic(chapter: String, topic: String) {
        tap(chapter)
        compose.onNodeWithContentDescription("Open topic $topic").performScrollTo().performClick()
        see("Save progress")
    }

    @Test
    fun searchFindsAChapterAndOpensIt() {
        openSyllabus()
        type("Search chapters or subtopics", "optics")
        // Waiting for Mechanics to vanish confirms the filter applied before the tap.
        gone("Mechanics")
        tap("Optics and Modern Physics")
        see("Optics and Modern Physics: Optics, Waves, Modern Physics.")
        compose.onNodeWithContentDescription("Open topic Waves").performScrollTo().performClick()
        see("Theory covered: 0%")
    }

    @Test
    fun searchingIsTheGuidedTourStepsPracticeEvent() {
        // Waits, then clicks without scrolling; these buttons are expected on screen.
        fun press(text: String) { see(text); compose.onNodeWithText(text).performClick() }
        press("More"); press("Setup")
        // The counts of Next presses follow the fixed sequence of tour steps; a step added or
        // removed breaks this walk.
        repeat(3) { press("Next") }
        press("Finish setup and try it")
        repeat(5) { press("Next") }
        see("Find and update a chapter")
        press("Try it")
        see("Practice: Find and update a chapter")
        // A search is the practice event for this tour step, so typing alone completes it.
        type("Search chapters or subtopics", "calc")
        see("Action completed")
    }

    @Test
    fun topicMarkedUnderstoodWithSixtyPercentTheoryIsSavedAndCountedInTodaysCompletion() {
        openSyllabus()
        openTopic("Mechanics", "Kinematics")
        tap("Understood")
        // Sets the slider straight to 60 through its progress action rather than by dragging.
        compose.onNodeWithContentDescription("Theory percent").performScrollTo().performSemanticsAction(SemanticsActions.SetProgress) { it(60f) }
        type("Revision date yyyy-mm-dd", "2030-01-05")
        tap("Save progress")
        see("Saved: Understood · 60% theory · revise on 2030-01-05")
        // The total number of topics across every unit of the app's syllabus.
        val topics = app.syllabus.units.sumOf { it.topics.size }
        // PersonalRules.completion counts Understood as 0.6 of a topic; today's row averages every topic.
        eventually { assertEquals(60.0 / topics, app.dao.dailyProgress().first().single { it.date == LocalDate.now().toString() }.syllabus, 1e-9) }
        // Reopening the chapter checks that the chapter list also shows the saved status.
        tap("Back to chapters")
        tap("Mechanics")
        see("Understood · 60%")
    }

    @Test
    fun customSubjectAndChapterAppearInTheList() {
        openSyllabus()
        type("New subject", "Biology")
        tap("Add subject")
        see("Biology")
        type("New chapter", "Genetics")
        type("Topics, separated by commas", "Mendel's laws, Linkage")
        // Biology appears more than once by now; the second match is clicked through its action to
        // pick it for the new chapter.
        compose.onAllNodesWithText("Biology")[1].performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        tap("Add chapter")
        type("Search chapters or subtopics", "genet")
        tap("Genetics")
        // The comma-separated entry was split into two topics.
        see("Biology · 2 topics")
        // performScrollTo fails when no node matches, so this line works as the assertion.
        compose.onNodeWithContentDescription("Open topic Linkage").performScrollTo()
    }

    @Test
    fun todoIsAddedTickedAndDeleted() {
        openSyllabus()
        tap("Today")
        type("Add a small task", "Revise optics")
        tap("Add")
        see("0 / 1 completed")
        compose.onNodeWithContentDescription("Complete task Revise optics").performScrollTo().performClick()
        see("1 / 1 completed")
        tap("Delete")
        see("0 / 0 completed")
        gone("Revise optics")
    }

    @Test
    fun targetsAreSavedForToday() {
        openSyllabus()
        tap("Today")
        type("Target for today", "Read NCERT optics")
        tap("Add target")
        // A quick add fills the other fields with these defaults.
        see("Theory · Kinematics · 30 min · 0 questions · Normal")
        type("Target for today", "Solve PYQs")
        tap("Plan in detail")
        tap("Questions"); tap("High")
        // Replaces the field's text rather than appending to it.
        node("Question count").performTextReplacement("20")
        tap("Save target")
        see("Questions · Kinematics · 30 min · 20 questions · High")
        val today = LocalDate.now().toString()
        // Waits until two targets are stored, then sorts by title, because the DAO's order is not
        // part of the check.
        assertEquals(listOf("Read NCERT optics" to today, "Solve PYQs" to today), eventually { app.dao.targets().first().map { it.title to it.date }.also { check(it.size == 2) } }.sortedBy { it.first })
    }

    /**
     * Stands in for the system file picker: checks that the app asked for ACTION_OPEN_DOCUMENT,
     * writes the JSON to a cache file, and returns that file as a successful result.
     */
    private fun pick(json: String) {
        tap("Import question bank")
        val activity = compose.activity
        // Takes the next recorded start-for-result request from the shadow activity.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        // The nanoTime suffix gives each import its own file.
        val file = File(app.cacheDir, "bank-${System.nanoTime()}.json").apply { writeText(json) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun questionBankImportShowsTheQuestionsAndRefusesAnUnknownTopic() {
        openSyllabus()
        tap("Question bank")
        // Two records on the first two topics of unit 1; only the first has a year.
        pick("""[{"id":"q1","topicId":"prep-unit-1-topic-1","source":"PYQ","year":2024,"text":"A ball is thrown up at 20 m/s"},
                 {"id":"q2","topicId":"prep-unit-1-topic-2","source":"Book","text":"Find the tension in the string"}]""")
        see("Imported 2 question records.")
        see("A ball is thrown up at 20 m/s"); see("Find the tension in the string"); see("PYQ · 2024 · Medium")
        // A topicId that matches no topic, which the import must reject.
        pick("""[{"id":"q3","topicId":"no-such-topic","source":"PYQ"}]""")
        see("Each question needs a stable ID, supported source and valid topicId")
        // The rejected import leaves the earlier two questions in place and adds no q3.
        assertEquals(setOf("q1", "q2"), runBlocking { app.dao.questions().first().map { it.id }.toSet() })
    }

    @Test
    fun wrongAttemptSchedulesARevisionForTomorrowAndACorrectOneMovesItAStageOn() {
        // Stored straight through the DAO under the topic id that is opened as Kinematics below,
        // so it shows on that topic's page.
        runBlocking { app.dao.save(Question("q1", "prep-unit-1-topic-1", source = "PYQ", text = "Projectile range")) }
        openSyllabus()
        openTopic("Mechanics", "Kinematics")
        see("Projectile range")
        tap("Log attempt")
        tap("Incorrect")
        type("Mistake", "sign error")
        tap("Save attempt")
        val today = LocalDate.now()
        // RevisionEngine: any answer but Correct is due the next day at stage 0; Correct then moves to stage 1, 3 days on.
        see("Revise on ${today.plusDays(1)} · stage 0")
        tap("Log attempt")
        tap("Correct")
        tap("Save attempt")
        see("Revise on ${today.plusDays(3)} · stage 1")
        type("Corrected method", "resolve along the incline")
        tap("Save")
        // Waits until the edited method reaches the stored revision.
        assertEquals("resolve along the incline", eventually { app.dao.revisionNow("q1")!!.correctedMethod.also { check(it.isNotEmpty()) } })
        // In the DAO's order, the later Correct attempt comes before the earlier Incorrect one.
        assertEquals(listOf("Correct", "Incorrect"), runBlocking { app.dao.attempts().first().map { it.result } })
    }
}
