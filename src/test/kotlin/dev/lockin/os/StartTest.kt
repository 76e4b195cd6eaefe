/*
 * Drives MainActivity under Robolectric with a compose rule that launches nothing itself, so each
 * test calls start() with the package's launcher intent before any wait or query. The settings
 * store is cleared before each test. After each test, a no-op edit runs on another thread while
 * the main looper is idled until it completes, and only then is every started activity taken down.
 * One test covers the profile form, where both the disabled button and the view model refuse a
 * blank name, and then checks the saved keys. The other covers routing by the "destination" extra
 * across new intents and a recreate.
 */
package dev.lockin.os

import android.content.Intent
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.time.LocalDate
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * An empty rule finds whatever compose content is on screen, so queries only work once start()
     * has put an activity there.
     */
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * A getter rather than a field, so it is read again on each use and always gives the running
     * test's application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<LockinApp>()
    /**
     * Each read blocks for a fresh first snapshot of the store, so a value held from before a save
     * does not change afterwards.
     */
    private val prefs get() = runBlocking { app.preferences.data.first() }

    /**
     * Every controller built by start(). settle() takes each one down after the test.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Clearing every key unsets the profile, tutorial and setup flags, so the app opens at its
     * welcome form unless a test writes them again.
     */
    @Before fun freshSettings() { runBlocking { app.preferences.edit { it.clear() } } }
    // The settings store outlives each test's app, and an edit made on the main thread finishes
    // there: let every edit finish (a no-op edit queues behind them) before the test ends.
    @After fun settle() {
        // The edit is submitted from its own thread because runBlocking on the main thread would
        // block the looper that the pending edits must finish on.
        val settled = Executors.newSingleThreadExecutor().submit { runBlocking { app.preferences.edit { } } }
        // This loop has no time limit. It ends only when the no-op edit has completed.
        while (!settled.isDone) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // The activities are paused, stopped and destroyed only after the store has settled.
        started.forEach { it.pause().stop().destroy() }
    }

    /**
     * A non-null destination goes in as the "destination" string extra, and null leaves the
     * launcher intent untouched.
     */
    private fun start(destination: String? = null): ActivityController<MainActivity> {
        // The !! fails the test at once if the package declares no launch intent.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        destination?.let { intent.putExtra("destination", it) }
        // The controller is recorded right after create(), so settle() still takes it down if a
        // later lifecycle step throws.
        return Robolectric.buildActivity(MainActivity::class.java, intent).create().also { started += it }.start().postCreate(null).resume().visible()
    }

    /**
     * Uses onAllNodes so that zero or several matches never throw while polling, for up to 20 s.
     */
    private fun waitFor(text: String) = compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    /**
     * A tab counts only when its labelled node is also selected, so a visible but unselected tab
     * does not end the wait.
     */
    private fun waitForTab(name: String) = compose.waitUntil(20_000) { compose.onAllNodes(hasText(name) and isSelected()).fetchSemanticsNodes().isNotEmpty() }

    @Test fun aProfileIsSavedAndSetupFollows_aBlankNameIsRefused() {
        val activity = start().get()
        waitFor("Welcome to LOCKIN")
        // Four months ahead keeps the date today or later on any run day.
        val date = LocalDate.now().plusMonths(4).toString()
        compose.onNodeWithText("Exam date yyyy-mm-dd").performTextInput(date)
        // A date without a name keeps the button disabled and the hint below shown.
        compose.onNodeWithText("Create my study space").assertIsNotEnabled()
        compose.onNodeWithText("Enter your name, a date today or later, and valid study/break durations.").assertExists()
        // The save itself refuses a blank name too, and writes nothing.
        val model = ViewModelProvider(activity)[LockinViewModel::class.java]
        // A one-space name is passed straight to the view model, bypassing the disabled button.
        model.saveProfile(" ", "JEE Main 2027", date, 120, 25, 5) {}
        // The save reports its refusal through model.error rather than by throwing here, so the
        // test waits for the error to appear.
        compose.waitUntil(20_000) { model.error.value != null }
        // "Failed requirement." is the message Kotlin's require() gives when no message is
        // supplied.
        assertEquals("Failed requirement.", model.error.value)
        // assertNotEquals(true) passes whether the flag is absent (null) or false.
        assertNotEquals(true, prefs[booleanPreferencesKey("profileComplete")])

        compose.onNodeWithText("Your first name or preferred name").performTextInput("Asha")
        // Replacement clears whatever the field already holds, so a filled-in value is not
        // appended to.
        compose.onNodeWithText("Exam or goal").performTextReplacement("JEE Advanced 2027")
        compose.onNodeWithText("Daily study goal (minutes, 10–720)").performTextReplacement("180")
        compose.onNodeWithText("Focus minutes").performTextReplacement("50")
        compose.onNodeWithText("Break minutes").performTextReplacement("10")
        // The button is scrolled into view before the click.
        compose.onNodeWithText("Create my study space").performScrollTo().performClick()
        waitFor("Set up LOCKIN")
        val saved = prefs
        // All six values are stored as strings, the numbers included, and each key is read in the
        // order of the expected list.
        assertEquals(listOf("Asha", "JEE Advanced 2027", date, "180", "50", "10"), listOf("studentName", "examName", "examDate", "dailyGoal", "focusMinutes", "breakMinutes").map { saved[stringPreferencesKey(it)] })
        assertEquals(true, saved[booleanPreferencesKey("profileComplete")])
    }

    @Test fun withSetupFinishedTheAppOpensTheDestinationAsked() {
        // Setting all three flags skips onboarding, so the destination extra decides the first
        // screen.
        runBlocking { app.preferences.edit { p -> listOf("profileComplete", "tutorialComplete", "focusPlanSetupComplete").forEach { p[booleanPreferencesKey(it)] = true } } }
        val controller = start("Alarms")
        waitForTab("Alarms")
        // newIntent delivers to the running activity instead of starting another one.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("destination", "Study"))
        waitForTab("Study")
        // A new intent without a destination, such as a HOME press, returns to Home.
        controller.newIntent(Intent(app, MainActivity::class.java))
        waitForTab("Home")
        compose.onNodeWithText("Today at a glance.").assertExists()
        // Each routes once: a recreated activity (a rotation) stays where the user went.
        compose.onNode(hasText("Syllabus") and isSelectable()).performClick()
        controller.recreate()
        // waitForIdle lets any late navigation run before the assertion, so a second routing after
        // recreate would be caught.
        waitForTab("Syllabus"); compose.waitForIdle()
        compose.onNode(hasText("Syllabus") and isSelected()).assertExists()
    }
}
