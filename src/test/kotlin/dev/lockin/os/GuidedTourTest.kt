/*
 * Plays through the guided tour and the release notes as a user would, launching MainActivity
 * through ActivityScenario with preferences that mark setup as done. start writes three completion
 * flags and a last-seen version code before launch, and that code decides whether release notes
 * appear. The helpers poll the semantics tree with long timeouts. next and tryIt move the tour
 * along and check the layout bounds of each step's control. awaitStored idles the main looper
 * until a preference value reaches the DataStore.
 */
package dev.lockin.os

import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The guided tour and the "what's new" notes, driven as a user with a finished setup. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GuidedTourTest {
    @get:Rule(order = 0) val fresh = freshViewModelFactory
    /**
     * An empty compose rule lets each test launch the activity itself, after the preferences are
     * written.
     */
    @get:Rule(order = 1) val compose = createEmptyComposeRule()
    private val app: LockinApp = ApplicationProvider.getApplicationContext()

    private fun start(lastSeenVersionCode: String): ActivityScenario<MainActivity> {
        runBlocking {
            app.preferences.edit {
                // Clearing first drops whatever earlier tests stored, because the preferences
                // store outlives a test.
                it.clear()
                listOf("profileComplete", "tutorialComplete", "focusPlanSetupComplete").forEach { key -> it[booleanPreferencesKey(key)] = true }
                // The second test shows that "1" brings up the release notes and that dismissing
                // them stores "53", so starting with "53" launches without them.
                it[stringPreferencesKey("lastSeenVersionCode")] = lastSeenVersionCode
            }
        }
        return ActivityScenario.launch(MainActivity::class.java)
    }

    // Generous timeouts: the machine is shared and the first start loads the syllabus.
    private fun waitFor(text: String): SemanticsNodeInteraction {
        // Counting all matching nodes, instead of asserting, lets a screen that is still loading
        // keep the wait going; onNodeWithText then expects exactly one match.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        return compose.onNodeWithText(text)
    }

    // Fails with a timeout unless the value gets stored. The store runs the app's edit on the main
    // looper, which runs only when idled.
    private fun <T> awaitStored(key: Preferences.Key<T>, value: T) =
        compose.waitUntil(60_000) { shadowOf(Looper.getMainLooper()).idle(); runBlocking { app.preferences.data.first()[key] } == value }

    /**
     * Requiring a selectable node makes assertIsSelected check the navigation item, not other text
     * with the same name.
     */
    private fun destination(name: String) = compose.onNode(hasText(name) and isSelectable())

    // The step's control is spotlit clear of the coach card (above it, or below it when the card moves up),
    // and in "Try it" it shows below the practice banner.
    private fun next(id: String) {
        compose.onNodeWithText("Next").performClick()
        compose.waitUntil(60_000) {
            val card = compose.onNodeWithTag("tour_coach").getBoundsInRoot()
            val target = runCatching { compose.onNodeWithTag("tour_target_$id").getBoundsInRoot() }.getOrNull()
            // The target must lie wholly above the card (bottom ≤ card top) or wholly below it
            // (top ≥ card bottom), and a spotlight must exist; a target not yet laid out throws
            // and counts as not ready.
            target != null && (target.bottom <= card.top || target.top >= card.bottom) && compose.onAllNodesWithTag("tour_spotlight").fetchSemanticsNodes().isNotEmpty()
        }
        tryIt(id)
        // A substring match is used because the label carries the step count, such as (3/11).
        compose.onNodeWithText("Continue tutorial", substring = true).performClick()
    }

    private fun tryIt(id: String): SemanticsNodeInteraction {
        compose.onNodeWithText("Try it").performClick()
        val target = compose.onNodeWithTag("tour_target_$id")
        // The target's top must be at or below the practice banner's bottom; a missing banner or
        // target counts as false until the timeout.
        compose.waitUntil(60_000) { runCatching { target.getBoundsInRoot().top >= compose.onNodeWithTag("tour_practice").getBoundsInRoot().bottom }.getOrDefault(false) }
        return target
    }

    @Test
    fun tourOpenedFromSetupShowsEachControlClearOfTheCardAndThePracticeBannerCompletesPracticeAndIsStoredAsSeenWhenSkipped() {
        start("53")
        waitFor("More").performClick()
        waitFor("Setup").performClick()
        // Three Next presses pass the earlier setup steps, and the last step offers the button
        // that opens the tour.
        repeat(3) { waitFor("Next").performClick() }
        waitFor("Finish setup and try it").performClick()

        waitFor("GUIDED TOUR · 1 / 11")
        destination("Home").assertIsSelected()
        // Step 1 is already on screen when the tour opens, so it is only practised and not reached
        // through next.
        tryIt("exam_days")
        compose.onNodeWithText("Continue tutorial (1/11)").performClick()
        // Each next presses Next first, so these two calls reach steps 2 and 3.
        next("widget_METRICS"); next("widget_TASKS")
        // Practice on the real task list: adding a task is the step's event.
        tryIt("widget_TASKS")
        waitFor("Practice: Add today's first task")
        compose.onNodeWithText("Add a small task").performTextInput("Read chapter 3")
        compose.onNodeWithText("Add").performClick()
        waitFor("Action completed")
        // The task list is step 3 of 11, so its continue button carries (3/11).
        compose.onNodeWithText("Continue tutorial (3/11)").performClick()

        next("widget_NOTES"); next("study_start")
        waitFor("Start a study session")
        // Step 5 moves the app to Study; Back returns the tour to step 4, which is back on Home.
        destination("Study").assertIsSelected()
        compose.onNodeWithText("Back").performClick()
        waitFor("Keep a note on Home")
        destination("Home").assertIsSelected()
        // study_start comes again because Back stepped behind it; these calls pass steps 5 to 7,
        // and 7 matches the (7/11) below.
        listOf("study_start", "syllabus_search", "apps_search").forEach(::next)
        // Practice on the Apps screen: the field takes a tap, and searching for an app is the step's event.
        tryIt("apps_search").performClick().assertIsFocused().performTextInput("quiz")
        waitFor("Action completed")
        compose.onNodeWithText("Continue tutorial (7/11)").performClick()
        // These four calls reach step 11, the last one, whose target is the More navigation item.
        listOf("library_import", "analytics_chart", "alarm_add", "nav_More").forEach(::next)

        compose.onNodeWithText("Skip tour").performClick()
        compose.waitForIdle()
        // The overlay is gone at once, but the seen flag is written later, so it is awaited.
        compose.onNodeWithTag("interactive_tour").assertDoesNotExist()
        awaitStored(booleanPreferencesKey("has_seen_interactive_tour"), true)
        // Replayed from Settings under the name the last step gives.
        waitFor("More").performClick()
        waitFor("Settings").performClick()
        waitFor("Restart Interactive Screen Tour").performScrollTo().performClick()
        waitFor("GUIDED TOUR · 1 / 11")
    }

    @Test
    fun releaseNotesShowOnceForAnOlderStoredVersionAndNotAgainAfterDismissal() {
        // An older stored code makes the release notes appear at launch.
        val scenario = start("1")
        waitFor("What's new in 3.4.44")
        waitFor("• Local backups now include app limits, game budgets, blocked channels and usage counters.")
        compose.onNodeWithText("Got it").performClick()
        compose.onNodeWithText("What's new in 3.4.44").assertDoesNotExist()
        // Dismissal stores the current code, so the next launch finds nothing newer to show.
        awaitStored(stringPreferencesKey("lastSeenVersionCode"), "53")
        scenario.close()

        // The new activity reads the same stored preferences as the closed one did.
        ActivityScenario.launch(MainActivity::class.java)
        waitFor("Today at a glance.")
        compose.onNodeWithText("What's new in 3.4.44").assertDoesNotExist()
    }
}
