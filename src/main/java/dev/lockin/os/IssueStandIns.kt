package dev.lockin.os

import android.accessibilityservice.AccessibilityService
import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.view.accessibility.AccessibilityEvent
import kotlinx.coroutines.flow.MutableStateFlow

// Stand-ins, not the app's code: compile-time placeholders for classes that other issues bring,
// so that AlarmRuntime, BreakReminder and FocusPlanStore (which LockinApp needs) build now,
// and AndroidGateway (which MainActivity needs).
// Each one is deleted when its issue brings the real class.

/** Stand-in until issue 14 brings AlarmActivity.kt into the build. */
class AlarmActivity : Activity()

/** Stand-in until issue 14 writes the alarm's foreground service. */
class WakeService : Service() {
    override fun onBind(intent: Intent?) = null
}

/** Stand-in until issue 14 writes the overlay. */
object SwipeGuardOverlay {
    fun hide(context: Context) {}
}

/** Stand-in until issue 11 writes the network shield. */
object NetworkShield {
    val state = MutableStateFlow("Off")
    fun start(app: LockinApp) {}
}

/** Stand-in until issue 11 writes the restriction screen. */
class RestrictionActivity : Activity()

/** Stand-in until issue 11 brings LockinAccessibilityService.kt into the build. */
class LockinAccessibilityService : AccessibilityService() {
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}
    override fun onInterrupt() {}
}
