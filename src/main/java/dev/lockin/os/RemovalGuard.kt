package dev.lockin.os

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent

/**
 * Asked by the accessibility service before its checks. This edition never closes uninstall or
 * permission screens, as the removal-protection panel says, so nothing is intercepted: the armed
 * guard only keeps Device Admin's deactivation locked in that panel.
 */
object RemovalGuard {
    fun intercept(service: AccessibilityService, event: AccessibilityEvent?): Boolean = false
}
