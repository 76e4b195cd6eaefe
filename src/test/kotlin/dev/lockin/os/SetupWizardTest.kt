/*
 * Walks the four-step setup wizard and the Apps tab of MainActivity as a user, with the platform
 * pieces faked: an installed launcher app in the shadow package manager, the accessibility and
 * usage-access settings, app ops and device policy. start prepares the package, resets
 * preferences, launches the app from its own launch intent and returns LockinViewModel, which
 * gives tests the FocusPlanStore behind the screen. The waits go through until, which idles the
 * main looper before every check. Arming and unlocking are confirmed through RemovalProtection
 * directly, not only on screen.
 */
package dev.lockin.os

import android.app.AppOpsManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.Process
import android.provider.Settings
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import dev.lockin.os.domain.AppLimit
import dev.lockin.os.domain.FocusPlan
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class SetupWizardTest {
    @get:Rule(order = 0) val fresh = freshViewModelFactory
    @get:Rule(order = 1) val rule = createEmptyComposeRule()
    private val app: LockinApp = ApplicationProvider.getApplicationContext()
    /**
     * The package that start installs, so that the wizard and the Apps tab have one launchable app
     * to list and limit.
     */
    private val game = "com.example.quizgame"
    private val wizard = "Step 1 of 4: Make it your launcher"

    // A saved profile (and any further flags), an installed launcher app, then the app as the
    // launcher starts it. Returns the screen's view model.
    private fun start(shows: String, vararg flags: String): LockinViewModel {
        val packages = shadowOf(app.packageManager)
        val main = ComponentName(game, "$game.Main")
        packages.addActivityIfNotPresent(main)
        // A MAIN intent filter with the LAUNCHER category makes the activity count as a launchable
        // app.
        packages.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // Setting the label makes the lists show Quiz Game instead of the package name.
        packages.getInternalMutablePackageInfo(game).applicationInfo!!.nonLocalizedLabel = "Quiz Game"
        // The preferences store outlives a test, so what other tests saved is cleared first.
        runBlocking { app.preferences.edit { p -> p.clear(); (flags.toList() + "profileComplete").forEach { p[booleanPreferencesKey(it)] = true } } }
        val scenario = ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        showing(shows)
        lateinit var model: LockinViewModel
        // The view model comes from the activity's own provider, so it is the same instance the
        // screen uses.
        scenario.onActivity { model = ViewModelProvider(it)[LockinViewModel::class.java] }
        return model
    }

    // The app's own work resumes on the main looper, which runs only when idled.
    private fun until(check: () -> Boolean) = rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); check() }
    private fun showing(text: String) = until { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
    /**
     * Scrolling is retried because the item may only join the list once its data has loaded.
     */
    private fun listShows(text: String) = until { runCatching { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text)) }.isSuccess }
    private fun flag(key: String) = runBlocking { app.preferences.data.first()[booleanPreferencesKey(key)] == true }
    // Buttons in a scrolling step are scrolled into view first; dialog and bar buttons need not be.
    private fun click(text: String) = rule.onNodeWithText(text).also { runCatching { it.performScrollTo() } }.performClick()
    /**
     * The field is cleared and then found again for typing, so it ends up holding only the given
     * text.
     */
    private fun type(field: String, text: String) = rule.onNodeWithText(field).performTextClearance().also { rule.onNodeWithText(field).performTextInput(text) }

    // Real text sizes: on this 320x470dp screen the arm dialog is taller than its text area.
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun wizardArmsTheGuardStoresConsentLimitsWeeklyOpensAndFinishesIntoTheApp() {
        val model = start(wizard)
        // The store is kept so that rules and opens can be checked directly, without the screen.
        val store = model.app.focusPlan
        // Arming waits for app monitoring, which step 2 turns on.
        rule.onNodeWithText("Arm removal guard…").assertIsNotEnabled()
        click("Next")
        rule.onNode(isToggleable()).performScrollTo().performClick()
        // Consent is stored in the background, so the flag is polled before the next step.
        until { flag("accessibilityConsentV2") }
        click("Enable Accessibility")
        // The button only opens the system accessibility settings; what the user would do there is
        // faked next.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).nextStartedActivity.action)
        // What Android does once the user turns on the service and usage access in Settings.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, ComponentName(app, LockinAccessibilityService::class.java).flattenToString())
        MonitoringHealth.connected.value = true
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)

        click("Back")
        rule.mainClock.advanceTimeBy(2_000)
        click("Arm removal guard…")
        type("Recovery PIN", "12345")
        type("Confirm PIN", "12345")
        rule.onNode(isToggleable()).also { runCatching { it.performScrollTo() } }.performClick()
        // A five-digit PIN leaves Arm guard disabled, even with a matching confirmation and the
        // toggle on.
        rule.onNodeWithText("Arm guard").assertIsNotEnabled()
        type("Recovery PIN", "123456")
        type("Confirm PIN", "123456")
        // Six matching digits enable the button.
        rule.onNodeWithText("Arm guard").assertIsEnabled().performClick()
        // A separate RemovalProtection reports armed, so the armed state is shared and not held by
        // the screen.
        until { RemovalProtection(app).armed() }
        showing("Removal guard: Armed")

        // While armed, consent can't be withdrawn.
        click("Next")
        rule.onNode(isToggleable()).assertIsNotEnabled()
        click("Next")
        // The installed apps load in the background.
        listShows("Quiz Game")
        click("Configure")
        // Typing 2 sets a weekly limit of 2 opens for the game.
        rule.onNodeWithText("Opens per week").performTextInput("2")
        // Saved where a fresh store (as after a restart) reads it.
        until { FocusPlanStore(model.app).plan.value.rules[game] == AppLimit(weeklyOpens = 2) }
        // Each pair enters the game and then another package; after the first pair 1 of 2 opens is
        // used, and reason stays null.
        store.enter(game); store.enter("com.example.other")
        assertNull(store.reason(game))
        store.enter(game); store.enter("com.example.other")
        // After the second pair 2 of 2 opens are used, so reason now refuses further opens with
        // this message.
        assertEquals("No opens left this week (2 of 2 used).", store.reason(game))

        click("Next")
        click("Finish setup and try it")
        showing("Today at a glance.")
        // Both flags are written in the background after finishing, so they are polled.
        until { flag("focusPlanSetupComplete") && flag("tutorialComplete") }
    }

    @Test
    fun deviceAdminIsRequestedAndTheArmedGuardBlocksDeactivationUntilTheRightPin() {
        val protection = RemovalProtection(app)
        // The guard is armed with a PIN before launch, so the wizard opens with it already armed.
        protection.arm("123456")
        start(wizard)
        click("Enable Device Admin")
        val request = shadowOf(app).nextStartedActivity
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.action)
        // The request carries the admin component; making it active in the shadow policy manager
        // does what granting it in Settings would.
        val admin = request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, ComponentName::class.java)!!
        shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(admin)
        rule.mainClock.advanceTimeBy(2_000)
        // Deactivate stays disabled while the guard is armed.
        rule.onNodeWithText("Deactivate…").assertIsNotEnabled()

        click("Unlock guard…")
        type("Recovery PIN", "654321")
        click("Unlock")
        // A wrong PIN leaves the guard armed, which is checked both on screen and through
        // RemovalProtection.
        showing("Incorrect PIN. Guard remains armed.")
        assertTrue(protection.armed())
        type("Recovery PIN", "123456")
        click("Unlock")
        until { !protection.armed() }
        rule.mainClock.advanceTimeBy(2_000)
        click("Deactivate…")
        click("Deactivate")
        until { !protection.adminActive() }
    }

    @Test
    fun appsTabEditsBlocksGamesAndChannelsUpToTheChannelLimit() {
        // With the tutorial and focus plan flags also set, the app opens on the screen that shows
        // Today at a glance.
        val model = start("Today at a glance.", "tutorialComplete", "focusPlanSetupComplete")
        val store = model.app.focusPlan
        // 199 channels are saved first, so one more reaches the limit of 200 and the next is
        // refused.
        store.save(FocusPlan(blockedChannels = (1..199).map { "channel $it" }.toSet()))
        click("Apps")
        listShows("Block Instagram")
        click("Block Instagram")
        assertNull(store.reason("com.instagram.android"))

        listShows("Channel name, @handle or URL")
        type("Channel name, @handle or URL", "Study Break TV")
        click("Block channel")
        showing("Saved channel identities.")
        // The channel is stored lower-cased, so "Study Break TV" is kept as "study break tv".
        assertTrue("study break tv" in store.plan.value.blockedChannels)
        type("Channel name, @handle or URL", "One Too Many")
        click("Block channel")
        showing("Keep at most 200 channel identities.")
        // The refused channel is not added, and the set stays at exactly 200.
        assertEquals(200, store.plan.value.blockedChannels.size)

        listShows("Search apps")
        type("Search apps", "quiz")
        // Searching for quiz filters the list so that one Configure button is left, the game's.
        listShows("Configure")
        click("Configure")
        click("Game (shares the games budget)")
        // Marking the app a game is read back from the same store.
        assertTrue(store.isGame(game))
    }
}
