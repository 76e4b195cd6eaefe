package dev.lockin.os

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent

/**
 * While removal protection is armed, the uninstall dialog and the settings pages that name this app
 * (app info, accessibility, usage access, device admin) are left for the home screen at once.
 * Without an event the active window is checked, as the service's loop does.
 */
object RemovalGuard {
    private val guarded = setOf("com.android.packageinstaller", "com.google.android.packageinstaller", "com.android.settings")

    fun intercept(service: AccessibilityService, event: AccessibilityEvent?): Boolean {
        val root = runCatching { service.rootInActiveWindow }.getOrNull()
        try {
            val pkg = event?.packageName?.toString() ?: root?.packageName?.toString()
            if (root == null || pkg !in guarded || !RemovalProtection(service).armed()) return false
            val label = service.applicationInfo.loadLabel(service.packageManager).toString()
            val nodes = root.findAccessibilityNodeInfosByText(label).orEmpty()
            nodes.forEach { runCatching { it.recycle() } }
            if (nodes.isEmpty()) return false
            service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME)
            return true
        } finally {
            runCatching { root?.recycle() }
        }
    }
}
