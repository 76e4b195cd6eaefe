/*
 * Answers, for a package name, whether it may open now and why not, drawing every decision from
 * live state on the LockinApp application object: blocks, allowed-time windows, daily limits and
 * usage, focus plan, policies and grant logs. allowed runs its checks in a fixed order: alarm,
 * daily limits, grants, personal and focus-plan rules, PolicyEngine, then the monitoring
 * prerequisites for managed apps. launch calls allowed and either starts the app or logs the
 * refusal and shows RestrictionActivity. The rest classifies packages, lists launchable apps and
 * asks the system to make this app the home screen.
 */
package dev.lockin.os

import android.app.Activity
import android.app.role.RoleManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.provider.Settings

import androidx.core.graphics.drawable.toBitmap

import dev.lockin.os.data.AccessLog
import dev.lockin.os.domain.AccessWindow
import dev.lockin.os.domain.AppCategory
import dev.lockin.os.domain.AppRules
import dev.lockin.os.domain.DailyLimitRules
import dev.lockin.os.domain.PersonalRules
import dev.lockin.os.domain.PolicyEngine
import dev.lockin.os.domain.PolicyInput

import java.text.DateFormat
import java.time.ZonedDateTime
import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.launch

/** Decides which apps may open and launches them, logging blocked attempts. */
class AndroidGateway(private val context: Context) {
    /**
     * Read on each access; the application object must be LockinApp or the cast throws.
     */
    private val app get() = context.applicationContext as LockinApp

    /**
     * Ready only when the user consented, the accessibility service is connected and enabled in
     * settings, and usage access is granted.
     */
    fun monitoringReady(): Boolean = app.monitoringConsent && accessibilityEnabled() && DigitalWellbeing.hasPermission(context)
    /**
     * The setting is a colon-separated list of flattened component names; a null setting or no
     * match gives false, and the service must also report itself connected.
     */
    fun accessibilityEnabled(): Boolean = MonitoringHealth.connected.value && Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)?.split(':')?.any { ComponentName.unflattenFromString(it) == ComponentName(context, LockinAccessibilityService::class.java) } == true
    
    fun isProtected(packageName: String): Boolean = app.deviceCache.isProtected(packageName)
    /**
     * True only when the system's default home activity belongs to this package; with no default
     * chosen the resolved package differs or is null.
     */
    fun isHome(): Boolean = context.packageManager.resolveActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName == context.packageName

    fun isPersonallyBlocked(packageName: String): Boolean {
        // Any matching entry with blocked set counts, so a duplicate unblocked entry does not lift
        // the block.
        return app.blocks.value.any { it.packageName == packageName && it.blocked }
    }

    /**
     * Why the user's own rules refuse the app now, lifted like the focus plan by a grant: a personal
     * block outside the app's allowed-time windows, or the open or continuous-use rule's block until
     * its end, which holds only apps the user limits (a focus-plan rule, a daily limit or a personal
     * block).
     */
    fun personalReason(packageName: String): String? {
        val blocked = isPersonallyBlocked(packageName)
        if (blocked && !PersonalRules.isAllowedTime(packageName, app.windows.value)) return "You blocked this app outside its allowed times."
        // Example: an unblocked app outside the focus plan with no limit (missing or 0 minutes)
        // returns null here without looking at usage.
        if (!app.focusPlan.managed(packageName) && (app.appLimits.value[packageName] ?: 0) <= 0 && !blocked) return null
        // blockedUntil is epoch milliseconds; with no usage record it becomes 0, which is always
        // in the past.
        val until = app.usage.value.firstOrNull { it.packageName == packageName }?.blockedUntil ?: 0L
        return if (until > System.currentTimeMillis()) "Opened too often or used too long: closed until ${DateFormat.getTimeInstance(DateFormat.SHORT).format(until)}." else null
    }

    fun allowed(packageName: String, homeDestination: Boolean = false): Boolean {
        // Protected packages skip every rule, including the alarm check.
        if (isProtected(packageName)) return true
        // While a non-test alarm runs, only contact and phone apps open, whatever grants or limits
        // say.
        if (AlarmRuntime.active.value && !AlarmRuntime.isTest(context)) return AppRules.isContactOrPhone(packageName)
        // A daily limit holds even against temporary grants, as emergency access says.
        if (hardLimitReached(packageName) || hardLimitNeedsPermissions(packageName)) return false
        // An unexpired grant (a justified unlock, an emergency or the food window) opens the app
        // despite the focus plan and the user's own rules; an app the user gave a category follows
        // PolicyEngine.
        val input = policyInput(packageName)
        // A grant counts only while its expiry is still ahead; 0 from policyInput means no grant.
        val granted = input.expiresAt > System.currentTimeMillis()
        if (!granted && (app.focusPlan.reason(packageName) ?: personalReason(packageName)) != null) return false
        // PolicyEngine is consulted only for apps with a stored policy; the third argument is the
        // inverse of the studying flag.
        if (app.policies.value.any { it.packageName == packageName } && !PolicyEngine.INSTANCE.allowed(input, ZonedDateTime.now(), !app.studying)) return false
        // Apps outside the focus plan that passed every check above open without monitoring.
        if (!app.focusPlan.managed(packageName)) return true
        // A focus-plan app stays closed while any of consent, usage access or accessibility is
        // missing.
        if (!app.monitoringConsent || !DigitalWellbeing.hasPermission(context) || !accessibilityEnabled()) return false
        return true
    }

    /**
     * The package's category and custom flag, the latest expiry among its logs (only grants carry
     * one; the food window covers every food app) and its enabled recurring allow windows.
     */
    fun policyInput(packageName: String): PolicyInput {
        val food = AppRules.isFoodDeliveryApp(packageName)
        // Logs for the pseudo-package all_food_apps also count for any food-delivery app; the
        // latest expiry wins and no logs give 0.
        val expiresAt = app.logs.value.filter { it.packageName == packageName || (food && it.packageName == "all_food_apps") }.maxOfOrNull { it.expiresAt } ?: 0L
        // Only enabled, exempt-mode, undated windows that are not date denials become recurring
        // allow windows.
        val windows = app.windows.value.filter { it.enabled && it.packageName == packageName && PersonalRules.isExemptMode(it.mode) && it.specificDate.isBlank() && !it.denyOnDate }
            .map { w -> AccessWindow(w.days.split(',').mapNotNull { it.toIntOrNull() }.toSet(), w.startMinute, w.endMinute) }
        // customAllowed is true only when the first policy for the package exists and has the flag
        // set.
        return PolicyInput(category(packageName), app.policies.value.firstOrNull { it.packageName == packageName }?.customAllowed == true, expiresAt, windows)
    }

    fun category(packageName: String): AppCategory {
        // These checks come before any stored policy, so a user-assigned category cannot demote an
        // essential or protected app.
        if (packageName in AppRules.alwaysAllowed || AppRules.isMusicApp(packageName) || AppRules.isPaymentApp(packageName) || AppRules.isContactOrPhone(packageName) || AppRules.isMailApp(packageName) || isProtected(packageName)) {
            return AppCategory.Essential
        }
        
        val policy = app.policies.value.firstOrNull { it.packageName == packageName }?.category
        if (policy != null) {
            // An unknown stored category name falls back to Restricted instead of throwing.
            return runCatching { AppCategory.valueOf(policy) }.getOrDefault(AppCategory.Restricted)
        }

        return defaultCategory(packageName)
    }

    fun defaultCategory(packageName: String): AppCategory {
        // Checked first, so a food-delivery app stays Restricted even if it also matches an
        // essential list.
        if (AppRules.isFoodDeliveryApp(packageName)) return AppCategory.Restricted
        if (packageName in AppRules.alwaysAllowed || AppRules.isMusicApp(packageName) || AppRules.isPaymentApp(packageName) || AppRules.isContactOrPhone(packageName) || AppRules.isMailApp(packageName)) return AppCategory.Essential
        if (isProtected(packageName)) return AppCategory.Essential
        
        val rideAndMaps = setOf("com.ubercab", "com.rapido.passenger", "com.google.android.apps.maps")
        // A fixed set of ride and map packages counts as Essential.
        if (packageName in rideAndMaps) return AppCategory.Essential
        
        // Substring match: any package containing calculator or pdf, such as one ending in
        // pdfviewer, is Academic, as are the search and lens packages.
        if (packageName.contains("calculator") || packageName.contains("pdf") || packageName in setOf("com.google.android.googlequicksearchbox", "com.google.ar.lens")) return AppCategory.Academic
        
        // Default restricted (Not allowed)
        return AppCategory.Restricted
    }

    /**
     * Exact membership in a fixed set of browser, search, lens and video packages; no substring
     * matching.
     */
    fun isGoogleStudyApp(packageName: String): Boolean = packageName in setOf("com.android.chrome", "com.chrome.beta", "com.chrome.dev", "com.chrome.canary", "com.google.android.googlequicksearchbox", "com.google.ar.lens", "com.google.android.apps.searchlite", "com.google.android.youtube")

    // True when a daily limit is set but usage access or the accessibility service is missing.
    fun hardLimitNeedsPermissions(packageName: String): Boolean = !isProtected(packageName) && !AppRules.isContactOrPhone(packageName) && (app.appLimits.value[packageName] ?: 0) > 0 && (!DigitalWellbeing.hasPermission(context) || !accessibilityEnabled())

    fun hardLimitReached(packageName: String): Boolean {
        if (isProtected(packageName) || AppRules.isContactOrPhone(packageName)) return false
        // Refreshes strict-limit tracking before reading usage so the comparison uses current
        // figures.
        app.strictLimits.refresh()
        val limitMinutes = app.appLimits.value[packageName] ?: 0
        if (limitMinutes <= 0) return false
        // The limit is in minutes and usage in milliseconds; DailyLimitRules does the comparison.
        return DailyLimitRules.INSTANCE.reached(limitMinutes, app.strictLimits.usedMs(packageName))
    }
    
    /**
     * Both the rules' eligibility and the user's own exception list must agree.
     */
    fun isException(packageName: String): Boolean = DailyLimitRules.INSTANCE.unrestrictedEligible(packageName) && app.isException(packageName)

    fun label(packageName: String): String = when (packageName) {
        "*" , "ALL_APPS" -> "All Installed Apps (*)"
        "all_food_apps" -> "All Food Apps"
        else -> runCatching {
            // A package that is not installed throws here and the label falls back to the package
            // name.
            context.packageManager.getApplicationLabel(context.packageManager.getApplicationInfo(packageName, 0)).toString()
        }.getOrDefault(packageName)
    }

    fun installedApps(): List<InstalledApp> {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val resolved = context.packageManager.queryIntentActivities(
            intent, PackageManager.MATCH_ALL
        )
        // Keeps the first launcher activity per package and hides this app itself.
        return resolved.distinctBy { it.activityInfo.packageName }
            .filter { it.activityInfo.packageName != context.packageName }
            .mapNotNull {
                // An app whose label or icon fails to load is left out instead of failing the
                // whole list.
                runCatching {
                    InstalledApp(
                        packageName = it.activityInfo.packageName,
                        label = it.loadLabel(context.packageManager).toString(),
                        icon = BitmapDrawable(context.resources, it.loadIcon(context.packageManager).toBitmap())
                    )
                }.getOrNull()
            }
            .sortedBy { it.label.lowercase(Locale.ROOT) }
    }

    fun launch(packageName: String) {
        if (!allowed(packageName)) {
            // Log blocked attempt
            app.scope.launch {
                // Saved asynchronously on the app scope, so the log may be written after
                // RestrictionActivity starts.
                app.dao.save(AccessLog(UUID.randomUUID().toString(), packageName, System.currentTimeMillis(), "Blocked"))
            }
            // NEW_TASK is needed because the context may not be an Activity; the package extra
            // tells the restriction screen which app was refused.
            context.startActivity(Intent(context, RestrictionActivity::class.java).putExtra("package", packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        // Packages without a launch intent are ignored with no log or message.
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return
        // Start failures are recorded on the app instead of propagating to the caller.
        runCatching { context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }.onFailure { app.recordFailure(it) }
    }

    fun requestHome(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android 10 and later the role manager is asked for the home role; request code 10
            // returns the result to the activity's onActivityResult.
            val roles = activity.getSystemService(RoleManager::class.java)!!
            if (roles.isRoleAvailable(RoleManager.ROLE_HOME)) {
                activity.startActivityForResult(roles.createRequestRoleIntent(RoleManager.ROLE_HOME), 10)
                return
            }
        }
        // Fallback when the role is unavailable or the system is older: open the home settings
        // screen so the user chooses.
        activity.startActivity(Intent(Settings.ACTION_HOME_SETTINGS))
    }
}
