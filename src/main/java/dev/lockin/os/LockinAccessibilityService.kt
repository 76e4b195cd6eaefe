/*
 * Enforces focus rules from an accessibility service: it tracks which launchable app is in the
 * foreground, records that app's usage and hard-limit time, and opens a restriction or alarm
 * screen when the policy refuses it. Two paths feed it. Accessibility events change the foreground
 * package and trigger the browser address and YouTube checks. A loop started on connect ticks
 * usage roughly once a second. Both paths run on the main thread and share the foreground package,
 * the clocks and the debounce timestamps as plain fields, while database writes go through the
 * application's scope.
 */
package dev.lockin.os

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Toast

import androidx.room.withTransaction

import dev.lockin.os.data.AccessLog
import dev.lockin.os.data.AppUsage
import dev.lockin.os.domain.AppRules
import dev.lockin.os.domain.BrowserAddressRules
import dev.lockin.os.domain.FocusPlanRules
import dev.lockin.os.domain.PersonalRules
import dev.lockin.os.domain.YouTubeShortsDetector
import dev.lockin.os.domain.YouTubeVideoAddress

import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LockinAccessibilityService : AccessibilityService() {
    /**
     * SupervisorJob keeps a failed child, such as one video lookup, from cancelling the monitoring
     * loop; the whole scope is cancelled in onDestroy.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Serialises recordUsage so that each read-modify-write of a usage row finishes before the
     * next one starts.
     */
    private val usageWrites = Mutex()
    /**
     * Start of the interval whose length the loop passes to PersonalRules.onTick; it is reset
     * whenever the foreground package changes.
     */
    private var tickAt = SystemClock.elapsedRealtime()
    /**
     * Start of the time not yet credited to focusPlan and strictLimits, advanced by
     * updateHardLimitClock.
     */
    private var hardTickAt = SystemClock.elapsedRealtime()
    /**
     * lastPackage and lastAt debounce interceptions; lastAt is also read and written by
     * triggerWebRestriction, so the two share one 1.5 s window.
     */
    private var lastPackage = ""
    private var lastAt = 0L

    private var shortsCheckJob: Job? = null
    /**
     * Changes only on window-state events from a launchable package or from this app, and is
     * cleared while consent is off.
     */
    private var foregroundPackage = ""
    private var videoCheck: Job? = null
    /**
     * Key of the last video lookup: package, video id and hash of the blocked-channel list.
     */
    private var checkedVideo = ""

    override fun onServiceConnected() {
        MonitoringHealth.connected.value = true
        serviceScope.launch {
            while (isActive) {
                val app = application as LockinApp
                if (!app.monitoringConsent) {
                    // Moving hardTickAt forward here keeps time spent without consent out of the
                    // next hard-limit record.
                    hardTickAt = SystemClock.elapsedRealtime()
                    foregroundPackage = ""
                    delay(1_000)
                    continue
                }
                // While RemovalGuard reports that it handled the screen, the loop skips all
                // tracking and polls again after 700 ms.
                if (RemovalGuard.intercept(this@LockinAccessibilityService, null)) {
                    delay(700)
                    continue
                }
                updateHardLimitClock()
                // During a real alarm, the current app is re-checked every second; contacts, the
                // phone app and this app stay reachable.
                if (AlarmRuntime.active.value && !AlarmRuntime.isTest(this@LockinAccessibilityService)) {
                    delay(1_000)
                    val current = foregroundPackage
                    if (current != packageName && app.deviceCache.isLaunchable(current) && !AppRules.isContactOrPhone(current)) {
                        interceptIfNeeded(current)
                    }
                    continue
                }

                // Shorts detection: only while the user is actively in the YouTube foreground.
                if (foregroundPackage == "com.google.android.youtube") {
                    // Checking twice, 350 ms apart, keeps the YouTube cycle near one second while
                    // catching Shorts sooner than a single poll would.
                    checkShortsFromActiveWindow()
                    delay(350)
                    if (foregroundPackage == "com.google.android.youtube") {
                        checkShortsFromActiveWindow()
                    }
                    delay(350)
                } else {
                    delay(1_000)
                }
                val now = SystemClock.elapsedRealtime()
                // For example, tickAt 10,000 and now 11,020 give an elapsed value of 1,020 ms,
                // which is charged to the current package.
                val elapsed = now - tickAt
                tickAt = now
                val current = foregroundPackage
                val gateway = AndroidGateway(this@LockinAccessibilityService)
                if (current.isNotBlank()) {
                    recordUsage(current) { usage, at -> PersonalRules.onTick(usage, elapsed, at, gateway.isException(current)) }
                    interceptIfNeeded(current)
                }
            }
        }
    }

    /**
     * Handles one event in this order: consent, removal guard, alarm mode, notification shade, web
     * and YouTube checks, and finally the foreground change and interception.
     */
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        if (event == null) return
        val app = application as LockinApp
        if (!app.monitoringConsent) return
        if (RemovalGuard.intercept(this, event)) return
        val eventType = event.eventType
        // This local shadows the service's own packageName, which the code below reaches as
        // this.packageName.
        val packageName = event.packageName?.toString() ?: return

        if (AlarmRuntime.active.value && !AlarmRuntime.isTest(this) && packageName != this.packageName) {
            // While an alarm is active, every launchable app except contacts and phone is intercepted.
            if (app.deviceCache.isLaunchable(packageName) && !AppRules.isContactOrPhone(packageName)) interceptIfNeeded(packageName)
            // The alarm path returns before any usage or foreground bookkeeping for the event.
            return
        }

        // While studying, collapse the notification shade as soon as it opens (Android 12+).
        if (app.studying) {
            // The true argument makes each match ignore case.
            val panelOpen = packageName.contains("systemui", true) ||
                packageName.contains("notification", true) ||
                packageName.contains("shade", true)
            // Opening the shade changes the window state of the panel's package.
            // GLOBAL_ACTION_DISMISS_NOTIFICATION_SHADE exists only from API 31.
            if (eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED &&
                panelOpen &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ) {
                performGlobalAction(GLOBAL_ACTION_DISMISS_NOTIFICATION_SHADE)
            }
        }

        if (eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED ||
            eventType == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED ||
            eventType == AccessibilityEvent.TYPE_VIEW_SCROLLED ||
            eventType == AccessibilityEvent.TYPE_VIEW_CLICKED
        ) {
            // Web address and YouTube checks also run on clicks, scrolls and content changes,
            // not only on window-state transitions.
            checkBannedWebUrls(event)
            // lastYoutubeUiCheck limits this tree scan to one every 250 ms, however many events
            // YouTube sends.
            if (packageName == "com.google.android.youtube" &&
                SystemClock.elapsedRealtime() - lastYoutubeUiCheck >= 250L
            ) {
                lastYoutubeUiCheck = SystemClock.elapsedRealtime()
                val root = runCatching { rootInActiveWindow }.getOrNull()
                if (root != null) {
                    try {
                        if (root.packageName?.toString() == "com.google.android.youtube" &&
                            YouTubeChannelFilter.blocked(root, app.focusPlan.plan.value.blockedChannels)
                        ) {
                            // Returning here skips the foreground update for this event; the
                            // finally block still recycles root.
                            triggerWebRestriction("youtube.channel"); return
                        }
                        if (app.focusPlan.plan.value.shortsBlocked && YouTubeShortsDetector.INSTANCE.isShortsActive(root)) {
                            handleShortsDetected(); return
                        }
                    } finally {
                        runCatching { root.recycle() }
                    }
                }
                // Re-checks shortly after the event, because Shorts content can appear after the
                // event that announced it.
                scheduleShortsCheck()
            }
        }

        // Only window-state changes can move the foreground package.
        if (eventType != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) return

        if (packageName != foregroundPackage) {
            // Events from non-launchable packages are ignored entirely, so they neither change the
            // foreground nor get intercepted.
            if (app.deviceCache.isLaunchable(packageName) || packageName == this.packageName) {
                tickAt = SystemClock.elapsedRealtime()
                recordUsage(packageName) { usage, at -> PersonalRules.onOpen(usage, at, AndroidGateway(this).isException(packageName)) }
            } else return
        }
        // This must run before foregroundPackage is overwritten: the interval so far is credited
        // to the previous app, and then the new one is entered.
        updateHardLimitClock(packageName)
        foregroundPackage = packageName

        interceptIfNeeded(packageName)
    }

    override fun onInterrupt() = Unit

    override fun onDestroy() {
        MonitoringHealth.connected.value = false
        serviceScope.cancel()
        super.onDestroy()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        MonitoringHealth.connected.value = false
        return super.onUnbind(intent)
    }

    /**
     * Opens the restriction screen (or the alarm screen) for a package the gateway does not allow,
     * at most once per 1.5 s for the same package.
     */
    private fun interceptIfNeeded(packageName: String) {
        val app = application as LockinApp
        // Enforced once the policy is ready, or whenever a hard limit applies to the package.
        val gateway = AndroidGateway(this)
        // Until the policy is ready, only packages with a reached hard limit or a hard limit that
        // needs permissions are enforced.
        if (!app.policyReady && !gateway.hardLimitReached(packageName) && !gateway.hardLimitNeedsPermissions(packageName)) return

        // If the gateway throws, the failure is recorded and only packages in bannedPackages are
        // refused.
        val allowed = runCatching { gateway.allowed(packageName) }
            .getOrElse { failure -> app.recordFailure(failure); !AppRules.bannedPackages.contains(packageName) }

        if (allowed) return
        
        // Debounce repeated interceptions of the same package.
        val now = System.currentTimeMillis()
        // For example, an interception at 10,000 ms suppresses the same package at 11,000 ms but
        // not at 11,600 ms; a different package is never suppressed by this check.
        if (lastPackage == packageName && now - lastAt < 1_500) return
        lastPackage = packageName
        lastAt = now
        
        app.scope.launch {
            app.dao.save(AccessLog(UUID.randomUUID().toString(), packageName, now, "Intercepted"))
        }
        val restriction = runCatching {
            // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a service
            // context.
            startActivity(
                (if (AlarmRuntime.active.value) Intent(this, AlarmActivity::class.java)
                else Intent(this, RestrictionActivity::class.java).putExtra("package", packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        // If no screen could be opened, the user is sent home instead.
        if (restriction.isFailure) performGlobalAction(GLOBAL_ACTION_HOME)
    }

    /**
     * Credits the time since hardTickAt to the app that was in the foreground, not to the
     * argument, then enters the argument in the focus plan if it differs.
     */
    private fun updateHardLimitClock(packageName: String = foregroundPackage) {
        val now = SystemClock.elapsedRealtime()
        val app = application as LockinApp
        // Time with the screen off is dropped, although hardTickAt still advances below so it is
        // never counted later.
        if (getSystemService(PowerManager::class.java)!!.isInteractive) {
            app.focusPlan.record(foregroundPackage, now - hardTickAt)
            app.strictLimits.record(foregroundPackage, now - hardTickAt)
        }
        hardTickAt = now
        if (packageName != foregroundPackage) app.focusPlan.enter(packageName)
    }

    /**
     * Applies PersonalRules' open or tick [rule] to the package's AppUsage row, carried into today
     * with its block and opens. Protected packages, which the open decision never refuses, are left
     * out. The row is read and written in one transaction, so opens and ticks never overwrite each
     * other, and in the order they came: a fair lock taken before leaving this thread keeps a late
     * open from clearing the ticks that followed it.
     */
    private fun recordUsage(packageName: String, rule: (AppUsage, Long) -> AppUsage) {
        val app = application as LockinApp
        if (app.deviceCache.isProtected(packageName)) return
        app.scope.launch(start = CoroutineStart.UNDISPATCHED) { usageWrites.withLock {
            app.database.withTransaction {
                val today = LocalDate.now().toString()
                // A row dated earlier is carried into today with usedMs reset: yesterday's row
                // with 5,400,000 ms becomes today's row with 0, its other fields kept; a missing
                // row starts fresh.
                val usage = app.dao.usageNow(packageName)?.let { if (it.date == today) it else it.copy(date = today, usedMs = 0L) } ?: AppUsage(packageName, today)
                app.dao.save(rule(usage, System.currentTimeMillis()))
            }
        } }
    }

    /**
     * Both throttle timestamps use elapsedRealtime, so changes to the wall clock do not affect
     * them.
     */
    private var lastYoutubeUiCheck = 0L
    private var lastWebCheck = 0L

    /**
     * Reads the visible address bar of a known browser and opens a restriction for a blocked web
     * target; it also starts a channel lookup for YouTube video addresses.
     */
    private fun checkBannedWebUrls(event: AccessibilityEvent) {
        val packageName = event.packageName?.toString() ?: return
        val addressFields = BrowserAddressRules.INSTANCE.addressFields(packageName)
        // An empty list means the package is not a browser with known address fields.
        if (addressFields.isEmpty()) return

        val now = SystemClock.elapsedRealtime()
        // This throttle is shared by all browsers, so two browsers' events within 250 ms produce
        // one check.
        if (now - lastWebCheck < 250L) return
        lastWebCheck = now

        val root = runCatching { rootInActiveWindow }.getOrNull() ?: return
        try {
            // The active window may already belong to another app, so its tree is used only if it
            // still matches the event's package.
            if (root.packageName?.toString() != packageName) return
            fields@ for (viewId in addressFields) {
                val nodes = root.findAccessibilityNodeInfosByViewId(viewId) ?: emptyList()
                try {
                    for (node in nodes) {
                        val text = node.text?.toString()
                        // Focused fields are skipped because they hold text the user is still
                        // typing.
                        if (node.isVisibleToUser && !node.isFocused && text != null) {
                            checkVideoChannel(packageName, text)
                        }
                        if (node.isVisibleToUser && !node.isFocused) {
                            val app = application as LockinApp
                            val reason = app.focusPlan.webReason(text)
                            if (reason != null) {
                                // A reason with no resolvable target moves on to the next node.
                                val target = FocusPlanRules.webTarget(app.focusPlan.plan.value, text) ?: continue
                                triggerWebRestriction(target)
                                // Leaves both loops after the first restriction; the finally
                                // blocks still recycle the nodes and the root.
                                break@fields
                            }
                        }
                    }
                } finally {
                    nodes.forEach { runCatching { it.recycle() } }
                }
            }
        } catch (_: Exception) {
        } finally {
            runCatching { root.recycle() }
        }
    }

    /**
     * Together these escalate repeated Shorts detections in handleShortsDetected.
     */
    private var lastShortsBlockedAt = 0L
    private var shortsBlockedCount = 0

    private fun checkVideoChannel(packageName: String, address: String) {
        val app = application as LockinApp
        if (app.focusPlan.plan.value.blockedChannels.isEmpty()) return
        val videoId = YouTubeVideoAddress.id(address) ?: return
        // Including the hash of the list makes a changed blocked-channel list trigger a new lookup
        // for the same video.
        val key = "$packageName|$videoId|${app.focusPlan.plan.value.blockedChannels.hashCode()}"
        // A running lookup for the same key is left alone; any other key cancels it and starts a
        // new one.
        if (checkedVideo == key && videoCheck?.isActive == true) return
        checkedVideo = key
        videoCheck?.cancel()
        videoCheck = serviceScope.launch {
            val channels = YouTubeIdentityLookup.video(videoId)
            // The lookup suspends, so consent and the list are checked again afterwards.
            if (!app.monitoringConsent || app.focusPlan.plan.value.blockedChannels.isEmpty()) return@launch
            val root = runCatching { rootInActiveWindow }.getOrNull() ?: return@launch
            try {
                if (root.packageName?.toString() != packageName) return@launch
                // Acts only if the same video id is still shown in an unfocused, visible address
                // field, so a stale result for a page the user left is ignored.
                val stillVisible = BrowserAddressRules.INSTANCE.addressFields(packageName).any { field ->
                    val nodes = root.findAccessibilityNodeInfosByViewId(field) ?: emptyList()
                    try {
                        nodes.any { node ->
                            node.isVisibleToUser && !node.isFocused &&
                                YouTubeVideoAddress.id(node.text?.toString()) == videoId
                        }
                    } finally {
                        nodes.forEach { runCatching { it.recycle() } }
                    }
                }
                if (!stillVisible) return@launch
                // A null lookup result is treated as unverified and blocked as well.
                if (channels == null) triggerWebRestriction("youtube.unverified")
                else if (channels.any { FocusPlanRules.channelMatches(app.focusPlan.plan.value.blockedChannels, it) }) triggerWebRestriction("youtube.channel")
            } finally {
                runCatching { root.recycle() }
            }
        }
    }

    /**
     * Logs and blocks a web target; it is dropped within 1.5 s of any earlier interception or web
     * block, whatever the package.
     */
    private fun triggerWebRestriction(displayTarget: String) {
        val now = System.currentTimeMillis()
        if (now - lastAt < 1_500) return
        lastAt = now
        val app = application as LockinApp
        app.scope.launch {
            app.dao.save(AccessLog(UUID.randomUUID().toString(), displayTarget, now, "Web Blocked"))
        }
        // This target gets a toast and a Back press instead of the restriction screen.
        if (displayTarget == "com.google.android.youtube.shorts") {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(applicationContext, "🚫 YouTube Shorts are blocked by LOCKIN OS to keep you focused on lectures!", Toast.LENGTH_SHORT).show()
            }
            performGlobalAction(GLOBAL_ACTION_BACK)
            return
        }
        val restriction = runCatching {
            startActivity(
                Intent(this, RestrictionActivity::class.java)
                    .putExtra("package", displayTarget)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        if (restriction.isFailure) performGlobalAction(GLOBAL_ACTION_HOME)
    }

    private fun checkShortsFromActiveWindow() {
        // This runs with a delay from the loop and from scheduled jobs, so both the foreground and
        // the window's package are checked again.
        if (foregroundPackage != "com.google.android.youtube") return
        val root = runCatching { rootInActiveWindow }.getOrNull() ?: return
        try {
            if (root.packageName?.toString() != "com.google.android.youtube") return
            val app = application as LockinApp
            if (!app.focusPlan.plan.value.shortsBlocked) return
            if (YouTubeShortsDetector.INSTANCE.isShortsActive(root)) handleShortsDetected()
        } finally {
            runCatching { root.recycle() }
        }
    }

    // Collects text and content descriptions of a node tree, bounded in depth and node count.
    private fun collectNodeText(node: AccessibilityNodeInfo?, builder: StringBuilder, depth: Int, visited: AtomicInteger) {
        // visited is shared across the recursion, so the 400 cap counts the whole walk; children
        // are recycled here, while the caller keeps ownership of the node it passes.
        if (node == null || depth > 20 || visited.incrementAndGet() > 400) return
        node.text?.let { builder.append(it).append(' ') }
        node.contentDescription?.let { builder.append(it).append(' ') }
        for (index in 0 until node.childCount) {
            val child = node.getChild(index) ?: continue
            collectNodeText(child, builder, depth + 1, visited)
            runCatching { child.recycle() }
        }
    }

    private fun scheduleShortsCheck() {
        // Cancelling first collapses a burst of events into one pending pair of checks, about 150
        // ms and 400 ms after the last event.
        shortsCheckJob?.cancel()
        shortsCheckJob = serviceScope.launch {
            delay(150)
            checkShortsFromActiveWindow()
            delay(250)
            checkShortsFromActiveWindow()
        }
    }

    private fun handleShortsDetected() {
        val now = System.currentTimeMillis()
        val delta = now - lastShortsBlockedAt
        // Detections within 700 ms of the last one count as the same one and are ignored.
        if (delta < 700) return
        // A gap over 6 s starts a new streak: detections at 0, 1,000 and 2,500 ms count 1, 2 and
        // 3, while one at 7,000 ms after 0 counts 1.
        if (delta > 6_000) shortsBlockedCount = 0
        lastShortsBlockedAt = now
        shortsBlockedCount += 1

        val app = application as LockinApp
        app.scope.launch {
            app.dao.save(
                AccessLog(
                    id = UUID.randomUUID().toString(),
                    packageName = "com.google.android.youtube.shorts",
                    timestamp = now,
                    decision = "Shorts Blocked"
                )
            )
        }
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(applicationContext, "🚫 YouTube Shorts are blocked by LOCKIN OS to keep you focused on lectures!", Toast.LENGTH_SHORT).show()
        }
        performGlobalAction(GLOBAL_ACTION_BACK)
        // The third detection in a streak also leaves YouTube by going home.
        if (shortsBlockedCount >= 3) performGlobalAction(GLOBAL_ACTION_HOME)
    }
}
