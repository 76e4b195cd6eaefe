package dev.lockin.os

import android.accessibilityservice.AccessibilityService
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.accessibility.AccessibilityEvent
import kotlinx.coroutines.flow.MutableStateFlow

// Stand-ins, not the app's code: compile-time placeholders for classes that other issues bring,
// so that AlarmRuntime, BreakReminder and FocusPlanStore (which LockinApp needs) build now,
// and AndroidGateway and the setup screens (which MainActivity needs).
// Each one is deleted when its issue brings the real class.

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

/** Stand-in until issue 6 writes removal protection: never active, never armed. */
class RemovalProtection(context: Context) {
    fun adminActive() = false
    fun armed() = false
    fun requestAdmin() = Intent()
    fun arm(pin: String) {}
    fun unlock(pin: String) = false
    fun deactivateAdmin() {}
}

/** Stand-in until issue 6 writes the recovery PIN rule. */
object RecoveryPin {
    fun valid(pin: String) = false
}
