/*
 * Exercises app blocking end to end under Robolectric: the gateway's allow decisions, the
 * restriction screen's unlock and emergency flows, the accessibility service's reactions to window
 * events and its once-a-second loop, and the limit controls on the Apps screen. Tests seed
 * policies, schedule windows, limits and access logs directly, then poll with `eventually`,
 * because the gateway reads state that the app's flows update asynchronously. `monitoredService`
 * puts consent, service enablement and optionally usage access in place, and waits for the device
 * cache and policy before creating the service. Started activities are read from the shadow
 * application's queue, and decisions from `dao.accessLogs`.
 */
package dev.lockin.os

import android.accessibilityservice.AccessibilityService
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import dev.lockin.os.data.AccessLog
import dev.lockin.os.data.AppPolicy
import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.ScheduleWindow
import dev.lockin.os.domain.AppLimit
import dev.lockin.os.domain.FocusPlan
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNodeSearch::class])
class BlockingTest {
    /**
     * Lower order puts this rule outside the compose rule, so it is set up before any activity
     * starts.
     */
    @get:Rule(order = 0) val fresh = freshViewModelFactory
    /**
     * An empty compose rule launches nothing; tests start `MainActivity` or `RestrictionActivity`
     * themselves through `ActivityScenario`, and the rule finds whichever UI is showing.
     */
    @get:Rule(order = 1) val compose = createEmptyComposeRule()
    private val app: LockinApp = ApplicationProvider.getApplicationContext()
    /**
     * A gateway built directly on the application; its `allowed`, `launch` and `hardLimitReached`
     * give the decisions the tests assert.
     */
    private val gateway = AndroidGateway(app)

    /**
     * Each round idles the main looper so posted work runs, then runs `check` inside
     * `runCatching`. The first success is returned; after 30 s the last failure is rethrown, so a
     * failed assertion surfaces with its own message.
     */
    private fun <T> eventually(check: suspend () -> T): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val result = runCatching { runBlocking { check() } }
            if (result.isSuccess || System.currentTimeMillis() > end) return result.getOrThrow()
            Thread.sleep(20)
        }
    }

    /**
     * Each package gets an activity named `<package>.Main` with a MAIN/LAUNCHER filter, so the
     * package manager lists it as a launchable app.
     */
    private fun install(vararg packages: String) = packages.forEach {
        val component = ComponentName(it, "$it.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** Monitoring as the setup leaves it (consent and the service switched on, usage access if asked), with [packages] launchable. */
    private fun monitoredService(vararg packages: String, usageAccess: Boolean = true): LockinAccessibilityService {
        install(*packages)
        // The consent flag is written first; the wait below also requires the app to report
        // `monitoringConsent`.
        runBlocking { app.preferences.edit { it[booleanPreferencesKey("accessibilityConsentV2")] = true } }
        if (usageAccess) shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Writing the service's flattened component name as the only enabled accessibility service
        // mirrors the user switching it on in settings.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, ComponentName(app, LockinAccessibilityService::class.java).flattenToString())
        MonitoringHealth.connected.value = true
        // The cache is refreshed on each try, because the packages were installed after it was
        // built. With no packages, `all` on an empty array is true, so only `policyReady` and
        // `monitoringConsent` are waited for.
        eventually { app.deviceCache.refresh(); check(packages.all(app.deviceCache::isLaunchable) && app.policyReady && app.monitoringConsent) }
        return Robolectric.setupService(LockinAccessibilityService::class.java)
    }
    /**
     * Simulates a foreground change: a window-state event carrying `pkg` as its package name.
     */
    private fun LockinAccessibilityService.open(pkg: String) = onAccessibilityEvent(AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply { packageName = pkg })
    /** Runs the service's once-a-second loop for [seconds], from its start as Android binds the service to its end. */
    private fun LockinAccessibilityService.runFor(seconds: Long) {
        // `onServiceConnected` is protected, so reflection calls it as Android would when binding;
        // that starts the loop.
        LockinAccessibilityService::class.java.getDeclaredMethod("onServiceConnected").invoke(this)
        // `idleFor` advances the main looper's clock by `seconds`, running every delayed post due
        // in that span, so each tick of the loop fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        onDestroy()
    }
    /**
     * `single` throws unless exactly one usage row exists for `pkg`, so inside `eventually` it
     * also waits for the row to appear.
     */
    private fun usage(pkg: String) = app.usage.value.single { it.packageName == pkg }
    /** [pkg]'s window as the service reads it: one visible view of [viewId] showing [text]. */
    private fun LockinAccessibilityService.shows(pkg: String, viewId: String, text: String) {
        // A root node for `pkg` with this single visible child makes up the whole window the
        // service can search.
        val view = AccessibilityNodeInfo.obtain().apply { packageName = pkg; viewIdResourceName = viewId; this.text = text; isVisibleToUser = true }
        shadowOf(this).setRootInActiveWindow(AccessibilityNodeInfo.obtain().apply { packageName = pkg; shadowOf(this).addChild(view) })
        // The service reads a window at most every 250 ms from boot.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    }
    private val youtube = "com.google.android.youtube"

    private fun openApps() {
        runBlocking { app.preferences.edit { for (key in listOf("profileComplete", "tutorialComplete", "focusPlanSetupComplete")) it[booleanPreferencesKey(key)] = true } }
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Apps").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Apps")[0].performClick()
    }

    private fun logs(pkg: String) = runBlocking { app.dao.accessLogs().first().filter { it.packageName == pkg } }

    /** Moves a grant back by its length, as if it was given that long ago: it no longer opens the app. */
    private fun expire(log: AccessLog, pkg: String) {
        val shift = log.expiresAt - log.timestamp
        runBlocking { app.dao.save(log.copy(timestamp = log.timestamp - shift, expiresAt = log.expiresAt - shift)) }
        eventually { assertFalse(gateway.allowed(pkg)) }
    }

    private fun restrictionScreen(pkg: String): ActivityScenario<RestrictionActivity> {
        // For a refused package, `launch` starts `RestrictionActivity` rather than the app. The
        // intent is checked for its target and `package` extra, then launched so the screen can be
        // driven.
        gateway.launch(pkg)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(RestrictionActivity::class.java.name, started.component?.className)
        assertEquals(pkg, started.getStringExtra("package"))
        return ActivityScenario.launch(started)
    }

    private fun type(field: String, text: String) {
        // The field is cleared before typing, so a second `type` call replaces the earlier text
        // rather than appending to it.
        compose.onNodeWithText(field).performScrollTo().performTextClearance()
        compose.onNodeWithText(field).performTextInput(text)
    }
    private fun click(label: String) = compose.onNode(hasText(label) and hasClickAction()).performScrollTo().performClick()

    private val syllables = listOf("ka", "lo", "mi", "ne", "po", "ru", "sa", "te", "vi", "zo", "ba", "de", "fu", "ga", "hi", "jo")
    /**
     * Builds 170 made-up words of three syllables plus "n", picking syllables by `it % 16`, `it /
     * 16 % 16` and `it / 256 % 16`, and groups them into 12-word sentences. Offsets 0, 170 and 340
     * cover indices 0–509, below 4096, so no word repeats across the three paragraphs.
     */
    private fun filler(from: Int) = (from until from + 170)
        .map { syllables[it % 16] + syllables[it / 16 % 16] + syllables[it / 256 % 16] + "n" }
        .chunked(12).joinToString(" ") { it.joinToString(" ") + "." }
    /**
     * Three paragraphs, each a plain sentence followed by 170 filler words, giving more than 500
     * words in all.
     */
    private val justification = "I need the delivery app because my order has a problem and I will check the message. " + filler(0) +
        "\n\nI could cook at home instead, and the cost would hurt my budget. " + filler(170) +
        "\n\nI will close it and return to my desk in 10 minutes. " + filler(340)

    @Test
    fun bannedAppOpensTheRestrictionScreenWhereOnlyAJustifiedUnlockIsGrantedUntilItExpires() {
        val banned = "com.zhiliaoapp.musically"
        restrictionScreen(banned)
        // Opening the restriction screen logs one "Blocked" decision for the package.
        eventually { assertEquals(listOf("Blocked"), logs(banned).map { it.decision }) }
        compose.onNodeWithText("Short-video apps are blocked.").assertExists()

        type("Justification", "Just once")
        click("Request access")
        // The word count, 2 for "Just once", is checked before anything else.
        compose.onNodeWithText("Write at least 500 legitimate words explaining your reason (2 / 500).").assertExists()
        type("Justification", justification)
        click("Request access")
        // With enough words, the next refusal asks for the acknowledgement.
        compose.onNodeWithText("Acknowledge that access is temporary.").assertExists()

        click("10 min")
        // The single toggleable node on the screen is the acknowledgement.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        click("Request access")
        val grant = eventually { logs(banned).single { it.decision == "Granted" } }
        assertEquals(10, grant.minutes)
        // A 10-minute grant expires 600,000 ms after its timestamp.
        assertEquals(grant.timestamp + 10 * 60_000L, grant.expiresAt)
        eventually { assertTrue(gateway.allowed(banned)) }
        expire(grant, banned)
    }

    @Test
    fun emergencyAccessNeedsADescribedReasonAndExpiresAfterFiveMinutes() {
        // A travel app the user set Restricted, with no allowed window: PolicyEngine refuses it.
        val ride = "com.olacabs.customer"
        runBlocking { app.dao.save(AppPolicy(ride, "Restricted")) }
        // Without any window or grant, the gateway already refuses the app.
        eventually { check(!gateway.allowed(ride)) }
        restrictionScreen(ride)
        compose.onNodeWithText("This app is outside its allowed times.").assertExists()
        // "help" has 4 characters, below the 10–300 range, so the request is refused and no grant
        // is logged.
        type("What is the emergency?", "help")
        click("Emergency access")
        compose.onNodeWithText("Briefly describe the emergency (10–300 characters).").assertExists()
        assertFalse(gateway.allowed(ride))

        type("What is the emergency?", "My father is in hospital and I need a cab to reach him")
        click("Emergency access")
        val grant = eventually { logs(ride).single { it.decision == "Emergency" } }
        // Emergency grants last 5 minutes, or 300,000 ms.
        assertEquals(grant.timestamp + 5 * 60_000L, grant.expiresAt)
        eventually { assertTrue(gateway.allowed(ride)) }
        expire(grant, ride)
    }

    @Test
    fun allowWindowOpensARestrictedAppAndNoGrantLiftsADailyLimit() {
        val maps = "com.example.maps"
        runBlocking { app.dao.save(AppPolicy(maps, "Restricted")) }
        eventually { assertFalse(gateway.allowed(maps)) }
        // An "Allowed" window on days 1 to 7, spanning minute 0 to minute 1440, covers every
        // moment of the week.
        val everyDay = ScheduleWindow("w", maps, "Allowed", "1,2,3,4,5,6,7", 0, 24 * 60)
        runBlocking { app.dao.save(everyDay) }
        eventually { assertTrue(gateway.allowed(maps)) }
        runBlocking { app.dao.save(everyDay.copy(mode = "Blocked")) }
        // The same window in "Blocked" mode does not open the app.
        eventually { assertFalse("only allow modes open", gateway.allowed(maps)) }

        val now = System.currentTimeMillis()
        runBlocking { app.dao.save(AccessLog("g", maps, now, "Granted", 15, now + 15 * 60_000L)) }
        eventually { assertTrue("a grant opens it outside its windows", gateway.allowed(maps)) }
        app.saveLimit(maps, 30)
        // Asserted without polling, so the limit must hold by the time `saveLimit` returns, even
        // though a live grant exists.
        assertFalse("a daily limit without usage access holds against a grant", gateway.allowed(maps))
    }

    @Test
    fun accessibilityServiceInterceptsALimitedAppWhoseWeeklyOpensOrDailyMinutesAreUsedUp() {
        val limited = "com.example.reels"
        val other = "com.example.notes"
        // The plan allows this app one open a week.
        app.focusPlan.save(FocusPlan(rules = mapOf(limited to AppLimit(weeklyOpens = 1))))
        val service = monitoredService(limited, other)
        service.open(limited)
        // The first open of the week starts no activity.
        assertNull("the week's one open is allowed", shadowOf(app).nextStartedActivity)
        // Switching to another app in between brings `limited` back to the front afresh, and this
        // second open exceeds the weekly count.
        service.open(other)
        service.open(limited)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(RestrictionActivity::class.java.name, started.component?.className)
        assertEquals(limited, started.getStringExtra("package"))
        eventually { assertEquals(listOf("Intercepted"), logs(limited).map { it.decision }) }

        // One minute a day: the service's clock charges the app's time in front, then closes it.
        app.saveLimit(other, 1)
        service.open(other)
        // 65 seconds in front runs past the one-minute daily allowance, so the loop starts the
        // restriction screen for `other`.
        service.runFor(65)
        assertEquals(other, shadowOf(app).nextStartedActivity.getStringExtra("package"))
        assertTrue(gateway.hardLimitReached(other))
    }

    @Test
    fun timeRecordedWithoutUsageAccessShowsUnderTodaysUsageAndSevenOpensInHalfAnHourCloseADailyLimitedAppUntilItsBlockedUntilUnlessItIsAnException() {
        val notes = "com.example.notes"
        val game = "com.example.game"
        // Without usage access, time in front comes only from the service's own loop.
        val service = monitoredService(notes, game, pdf, maps, usageAccess = false)
        service.open(notes)
        eventually { usage(notes) }
        service.runFor(5)
        // At least 3 s of the 5-second run must have been recorded under today's usage.
        eventually { check(usage(notes).usedMs >= 3_000) }
        val now = System.currentTimeMillis()
        // A food emergency covers every food app under the shared key "all_food_apps"; the Apps
        // screen lists it below.
        runBlocking { app.dao.save(AccessLog("f", "all_food_apps", now, "FoodEmergency", 30, now + 30 * 60_000L)) }

        openApps()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("$notes · ", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // The only switch whose sibling reads "Exception" marks `notes` as an exception; `onNode`
        // fails if several match.
        compose.onNode(isToggleable() and hasAnySibling(hasText("Exception"))).performScrollTo().performClick()
        compose.onNodeWithText("All Food Apps · FoodEmergency until", substring = true).assertExists()
        eventually { check(app.isException(notes)) }

        // An hour a day for both, with usage access switched on as daily limits need.
        listOf(notes, game).forEach { app.saveLimit(it, 60) }
        // No packages are passed, so this only re-enables monitoring, now with usage access turned
        // on.
        val monitored = monitoredService()
        // Seven rounds of four opens come in quick succession, well inside half an hour.
        repeat(7) { listOf(notes, game, pdf, maps).forEach { monitored.open(it) } }
        eventually { assertFalse(gateway.allowed(game)) }
        // Unlimited apps still receive a `blockedUntil` in their usage rows…
        eventually { check(listOf(pdf, maps).all { usage(it).blockedUntil > now }) }
        // …but the gateway keeps them open regardless.
        assertTrue("apps the user never limited stay open", gateway.allowed(pdf) && gateway.allowed(maps))
        val blockedUntil = usage(game).blockedUntil
        // `now` was captured before the opens, so the block must end one hour after some moment
        // between then and this check.
        assertTrue(blockedUntil in now + 60 * 60_000L..System.currentTimeMillis() + 60 * 60_000L)
        assertTrue("an exception's opens count nothing", gateway.allowed(notes))
        assertEquals(0L, usage(notes).blockedUntil)
        // Moving `blockedUntil` into the past is enough for the gateway to reopen the game.
        runBlocking { app.dao.save(usage(game).copy(blockedUntil = System.currentTimeMillis() - 1)) }
        eventually { assertTrue(gateway.allowed(game)) }
    }

    /** A PDF reader, Academic by its name, and a maps app, Essential by default: neither is limited. */
    private val pdf = "com.example.pdfreader"
    private val maps = "com.google.android.apps.maps"

    @Test
    fun appsTheUserNeverLimitedStayOpenAfterTenMinutesInFront() {
        monitoredService(pdf, maps)
        // A new service instance per app, each kept in front for 605 s, just past ten minutes.
        for (pkg in listOf(pdf, maps)) Robolectric.setupService(LockinAccessibilityService::class.java).run { open(pkg); runFor(605) }
        // Both apps receive a `blockedUntil`, yet the next checks show that neither is closed.
        eventually { check(listOf(pdf, maps).all { usage(it).blockedUntil > 0L }) }
        assertTrue(gateway.allowed(pdf) && gateway.allowed(maps))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aShortOnScreenInYouTubeIsLeftWithABackPressAndLogged() {
        val service = monitoredService()
        service.shows(youtube, "$youtube:id/reel_progress_bar", "")
        service.open(youtube)
        // The Shorts progress bar in the window triggers exactly one global back action.
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_BACK), shadowOf(service).globalActionsPerformed)
        // The decision is logged under the package name with ".shorts" appended, not under the
        // app's own package.
        eventually { assertEquals(listOf("Shorts Blocked"), logs("$youtube.shorts").map { it.decision }) }
    }

    @Test
    fun theNotificationShadeIsClosedAsItOpensDuringAFocusSession() {
        val service = monitoredService()
        // A running focus session whose start is taken from the same boot clock that the service
        // reads.
        runBlocking { app.dao.save(FocusSession("s1", "", "Focus", System.currentTimeMillis(), SystemClock.elapsedRealtime())) }
        eventually { check(app.studying) }
        service.open("com.android.systemui")
        // Opening the system UI package during study triggers the shade-dismiss global action.
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_DISMISS_NOTIFICATION_SHADE), shadowOf(service).globalActionsPerformed)
    }

    @Test
    fun aBlockedChannelShownInYouTubeOpensTheRestrictionScreen() {
        app.focusPlan.save(FocusPlan(blockedChannels = setOf("@StudyBreakTV")))
        val service = monitoredService()
        service.shows(youtube, "$youtube:id/channel_name", "@StudyBreakTV")
        service.open(youtube)
        // The restriction screen is opened for the pseudo-package "youtube.channel", not for the
        // app itself.
        assertEquals("youtube.channel", shadowOf(app).nextStartedActivity.getStringExtra("package"))
    }

    @Test
    fun instagramInABrowsersAddressBarOpensTheRestrictionScreen() {
        val service = monitoredService()
        // The browser's address bar shows an Instagram URL; the restriction targets the Instagram
        // package and logs "Web Blocked" under it.
        service.shows("com.android.chrome", "com.android.chrome:id/url_bar", "instagram.com/reels")
        service.open("com.android.chrome")
        assertEquals("com.instagram.android", shadowOf(app).nextStartedActivity.getStringExtra("package"))
        eventually { assertEquals(listOf("Web Blocked"), logs("com.instagram.android").map { it.decision }) }
    }

    @Test
    fun foodEmergencyFromOneFoodAppsRestrictionScreenOpensEveryFoodAppForHalfAnHour() {
        val (swiggy, zomato) = "in.swiggy.android" to "com.application.zomato"
        runBlocking { listOf(swiggy, zomato).forEach { app.dao.save(AppPolicy(it, "Restricted")) } }
        eventually { check(!gateway.allowed(swiggy) && !gateway.allowed(zomato)) }
        restrictionScreen(swiggy)
        // Unlike the general emergency above, no description is typed before the food emergency is
        // granted.
        click("Emergency access")
        val grant = eventually { logs("all_food_apps").single { it.decision == "FoodEmergency" } }
        // The food emergency lasts 30 minutes, and under the shared key it also opens the second
        // food app.
        assertEquals(grant.timestamp + 30 * 60_000L, grant.expiresAt)
        eventually { assertTrue(gateway.allowed(zomato)) }
    }

    @Test
    fun dailyLimitOnTheAppsScreenIsRefusedForTheDialerAndStoredForAGame() {
        val dialer = "com.google.android.dialer"
        val game = "com.supercell.clashofclans"
        install(dialer, game)
        openApps()

        fun limit(button: String, pkg: String) {
            // Robolectric's apps are labelled by their launcher activity's name.
            compose.onNode(hasText(button, substring = true) and hasClickAction()).performScrollTo().performClick()
            // The match is limited to nodes inside a popup, so the chooser's list entry is clicked
            // rather than a row with the same text elsewhere.
            val item = hasText(pkg, substring = true) and hasAnyAncestor(isPopup())
            compose.waitUntil(10_000) { compose.onAllNodes(item).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(item).performClick()
            type("Minutes a day (0 removes)", "30")
            click("Save limit")
        }
        limit("Choose an app", dialer)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Core utilities cannot be limited.").fetchSemanticsNodes().isNotEmpty() }
        // After the refusal, the chooser button shows the dialer, so that is the text clicked to
        // pick the game.
        limit(dialer, game)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("$game · 30 min a day", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Core utilities cannot be limited.").assertDoesNotExist()
        // Only the game is stored; the refused dialer never reaches the saved limits.
        assertEquals(mapOf(game to 30), app.loadLimits())
    }
}
