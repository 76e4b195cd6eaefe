/*
 * Drives the home screen of MainActivity under Robolectric and Compose, covering the default
 * widgets, the tour, home notes, widget editing across screens and pinned apps. Each test seeds
 * the settings store with a finished profile and an exam 30 days away, builds the activity with
 * start(), then clicks through the UI. It also reads state directly from LockinViewModel, the
 * settings store or app.dao. Stored changes reach the UI asynchronously, so checks go through
 * until(), which pumps the main looper and Compose until a condition holds. Each screen's layout
 * is a comma-joined list of widget names under its own key.
 */
package dev.lockin.os.ui

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import dev.lockin.os.LockinApp
import dev.lockin.os.LockinViewModel
import dev.lockin.os.MainActivity
import dev.lockin.os.RestrictionActivity
import dev.lockin.os.freshViewModelFactory
import dev.lockin.os.data.DailyQuotes
import dev.lockin.os.preferences
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class HomeTest {
    /**
     * Rule order 0 puts this rule outside the compose rule, so it is in place before any activity
     * is built.
     */
    @get:Rule(order = 0) val fresh = freshViewModelFactory
    /**
     * The empty rule launches nothing. start() builds each MainActivity itself, so a test can
     * destroy one activity and start another.
     */
    @get:Rule(order = 1) val compose = createEmptyComposeRule()
    private val app get() = ApplicationProvider.getApplicationContext<LockinApp>()
    /**
     * Holds every built activity, so close() can tear all of them down and model can read the
     * newest.
     */
    private val started = mutableListOf<ActivityController<MainActivity>>()
    /**
     * The default order of Home's widgets under widgets_home. Index 4 is TASKS and index 6 is
     * READINESS, which the Remove and Next indexes below rely on.
     */
    private val homeDefaults = "SEARCH,EXAM_COUNTDOWN,METRICS,ACCOUNTABILITY,TASKS,NOTES,READINESS,FOCUS_BTN"

    // The settings store outlives each test's app, so it starts empty but for a finished profile and setup.
    @Before fun profileDone() {
        runBlocking { app.preferences.edit { p ->
            p.clear(); listOf("profileComplete", "tutorialComplete", "focusPlanSetupComplete").forEach { p[booleanPreferencesKey(it)] = true }
            // An exam date 30 days ahead makes the countdown read 30 days to go.
            p[stringPreferencesKey("examName")] = "JEE Main 2027"; p[stringPreferencesKey("examDate")] = LocalDate.now().plusDays(30).toString()
        } }
    }
    /**
     * Controllers are torn down in build order. One a test has already removed from started is not
     * destroyed twice.
     */
    @After fun close() { started.forEach { it.pause().stop().destroy() } }

    private fun start() {
        // Built from the app's own launch intent and taken through setup, then held until the home
        // heading shows.
        started += Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        waitFor("Today at a glance.")
    }
    private val model get() = ViewModelProvider(started.last().get())[LockinViewModel::class.java]
    // The settings store and the database hand their results to the main thread, so its looper is run while waiting.
    private fun until(what: () -> Boolean) {
        // Ten-second limit. The failure message carries the view model's error plus both the
        // stored and the view model's home pages, showing where a change stopped.
        val end = System.currentTimeMillis() + 10_000
        while (!what()) { check(System.currentTimeMillis() < end) { "timed out; error " + started.lastOrNull()?.let { model.error.value } + " pages " + runBlocking { app.dao.homePages().first() } + " vm pages " + started.lastOrNull()?.let { model.homePages.value } }; shadowOf(Looper.getMainLooper()).idle(); compose.waitForIdle(); Thread.sleep(20) }
    }
    private fun waitFor(text: String) = until { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    /**
     * Reads the view model's copy of the preferences, so it waits until a write has reached the
     * model, not just the store.
     */
    private fun <T> waitForPref(key: Preferences.Key<T>, check: (T?) -> Boolean) = until { check(model.preferences.value[key]) }
    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()
    /**
     * Index i counts matching nodes in semantics-tree order; in edit mode each widget has one
     * Remove and one Move up.
     */
    private fun clickNth(description: String, i: Int) = compose.onAllNodesWithContentDescription(description)[i].performScrollTo().performClick()
    private val homeWidgets = stringPreferencesKey("widgets_home")

    @Test fun defaultWidgetsShowWithTheExamCountdown_searchPencilAndFocusButtonOpenTheirScreens() {
        start()
        waitFor("JEE Main 2027 · 30 days to go")
        listOf("Search Google & study sites", "TODAY'S METRICS", DailyQuotes.todaySubtitle(), "TODAY’S TO-DO", "HOME NOTES", "0% ready", "Start Focus Session")
            .forEach { compose.onNodeWithText(it).assertExists() }
        assertEquals(0, compose.onAllNodesWithText("PINNED APPS").fetchSemanticsNodes().size)
        click("Search Google & study sites")
        waitFor("Resolve a doubt")
        compose.onNodeWithText("Close").performClick()
        compose.onNodeWithContentDescription("Edit exam date").performClick()
        waitFor("Your study profile")
        compose.onNodeWithText("Home").performClick()
        click("Start Focus Session")
        // The focus button lands on the Study tab, seen as a selected node with that text.
        until { compose.onAllNodes(hasText("Study") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test fun theTourPointsAtTheHomeWidgets() {
        start()
        model.openTour()
        // Each tour step is paired with the tag of the node it highlights: tour_target_ followed
        // by exam_days or by widget_ and the widget name.
        listOf("Your exam countdown" to "exam_days", "Understand your completion rings" to "widget_METRICS", "Add today's first task" to "widget_TASKS", "Keep a note on Home" to "widget_NOTES").forEach { (title, target) ->
            waitFor(title)
            until { compose.onAllNodesWithTag("tour_target_$target").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Next").performClick()
        }
    }

    @Test fun aSavedHomeNoteIsThereAfterARestartAndAddsNoScreen() {
        start()
        compose.onNodeWithText("Notes").performScrollTo().performTextInput("Revise rotational dynamics")
        click("Save notes")
        // Waits on the stored row rather than the screen, so the note is saved before the activity
        // is destroyed.
        until { runBlocking { app.dao.homePages().first() }.any { it.note == "Revise rotational dynamics" } }
        // Removed from started so that close() does not destroy it again.
        started.removeAt(0).pause().stop().destroy()
        start()
        waitFor("Revise rotational dynamics")
        // The row that keeps Home's note is no screen: the next new screen is the second.
        assertEquals(0, compose.onAllNodesWithText("Quick notes").fetchSemanticsNodes().size)
        click("New screen")
        until { compose.onAllNodes(hasText("Screen 2") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test fun aWidgetRemovedIsAddedBackAndMovedUp() {
        start()
        click("Edit")
        // Index 6 among the Remove buttons is READINESS, following homeDefaults.
        clickNth("Remove", 6)
        waitForPref(homeWidgets) { it == homeDefaults.replace(",READINESS", "") }
        // Picking the removed widget by its title adds it back at the end of the list, after
        // FOCUS_BTN.
        click("JEE Main 2027 Readiness")
        waitForPref(homeWidgets) { it == homeDefaults.replace(",READINESS", "") + ",READINESS" }
        // The re-added widget now sits at index 7. One step up puts it ahead of FOCUS_BTN,
        // restoring the default order.
        clickNth("Move up", 7)
        waitForPref(homeWidgets) { it == homeDefaults }
    }

    @Test fun aNewScreenIsAddedAndAWidgetMovedToIt() {
        start()
        click("New screen")
        // The pager turns to the new screen; its chip, then Home's, is selected.
        val chip = { title: String -> hasText(title) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox) }
        until { compose.onAllNodes(chip("Screen 2") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        val home = chip("🏠 Screen 1 (Home Dashboard)")
        // single() asserts that adding one screen left exactly one stored page, so Home has no row
        // of its own here.
        val screen = runBlocking { app.dao.homePages().first() }.single()
        compose.onNode(home).performClick()
        until { compose.onAllNodes(home and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        click("Edit")
        // The seventh Next control belongs to READINESS and moves that widget onto Screen 2.
        compose.onAllNodesWithText("Next")[6].performScrollTo().performClick()
        waitForPref(stringPreferencesKey("widgets_${screen.id}")) { it == "SEARCH,EXAM_COUNTDOWN,PINNED,NOTES,TASKS,READINESS" }
        assertEquals(homeDefaults.replace(",READINESS", ""), model.preferences.value[homeWidgets])
        // The pager follows the widget to its new screen.
        waitFor("JEE MAIN 2027 READINESS")
        // Held and dragged left, it goes back to Home, and the pager follows it again.
        compose.onNodeWithText("JEE MAIN 2027 READINESS").performScrollTo().performTouchInput { down(center); advanceEventTime(1_000); repeat(10) { moveBy(Offset(-30f, 0f)) }; up() }
        waitForPref(homeWidgets) { it == homeDefaults.replace(",READINESS", "") + ",READINESS" }
        until { compose.onAllNodes(home and isSelected()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test fun aWidgetIsResized_resetRestoresTheDefaults() {
        start()
        click("Edit")
        // The first Half width control belongs to the search widget and is stored as
        // widget_size_SEARCH set to half.
        compose.onAllNodesWithText("Half width")[0].performScrollTo().performClick()
        waitForPref(stringPreferencesKey("widget_size_SEARCH")) { it == "half" }
        compose.onAllNodesWithText("Drag to resize height")[0].performScrollTo().performTouchInput { swipeDown() }
        // The dragged height is stored in widget_height_SEARCH and is only checked to lie between
        // 100 and 520.
        waitForPref(intPreferencesKey("widget_height_SEARCH")) { (it ?: 0) in 100..520 }
        clickNth("Remove", 4)
        waitForPref(homeWidgets) { it == homeDefaults.replace(",TASKS", "") }
        click("Reset Layout")
        // Reset deletes the layout key instead of writing the defaults, and it removes the size
        // and height keys too.
        waitForPref(homeWidgets) { it == null }
        val prefs = model.preferences.value
        assertNull(prefs[stringPreferencesKey("widget_size_SEARCH")]); assertNull(prefs[intPreferencesKey("widget_height_SEARCH")])
        waitFor("TODAY’S TO-DO")
    }

    @Test fun aPinnedAppLaunches_aBlockedOneOpensTheRestrictionScreen() {
        val pm = shadowOf(app.packageManager)
        // Two packages with launcher activities are installed on the shadow package manager so the
        // pin chooser can list them. The second is one the app blocks.
        listOf("com.example.notebook" to "Notebook", "com.instagram.android" to "Instagram").forEach { (pkg, label) ->
            pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label } })
            val main = ComponentName(pkg, "$pkg.Main")
            pm.addActivityIfNotPresent(main)
            pm.addIntentFilterForActivity(main, IntentFilter("android.intent.action.MAIN").apply { addCategory("android.intent.category.LAUNCHER") })
        }
        start()
        click("Edit")
        click("Pinned App Shortcuts")
        waitForPref(homeWidgets) { it == "$homeDefaults,PINNED" }
        click("Done")
        // Each pin waits until only one Pin an app node is left before the next pin starts.
        listOf("Notebook", "Instagram").forEach { click("Pin an app"); waitFor(it); compose.onNodeWithText(it).performClick(); until { compose.onAllNodesWithText("Pin an app").fetchSemanticsNodes().size == 1 } }
        // Pinned packages are stored on the home page row, comma-joined in pin order.
        until { runBlocking { app.dao.homePages().first() }.any { it.packages == "com.example.notebook,com.instagram.android" } }
        val shadowApp = shadowOf(app)
        click("Notebook")
        // Robolectric records started intents instead of running them, so nextStartedActivity
        // shows which component was launched.
        assertEquals(ComponentName("com.example.notebook", "com.example.notebook.Main"), shadowApp.nextStartedActivity.component)
        waitFor("Instagram")
        click("Instagram")
        // Tapping the blocked app starts RestrictionActivity, carrying the package in its package
        // extra, instead of the app.
        val blocked = shadowApp.nextStartedActivity
        assertEquals(RestrictionActivity::class.java.name, blocked.component?.className)
        assertEquals("com.instagram.android", blocked.getStringExtra("package"))
    }
}
