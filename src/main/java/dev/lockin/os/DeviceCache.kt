package dev.lockin.os

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import android.provider.ContactsContract
import android.provider.Telephony
import android.view.inputmethod.InputMethodManager
import dev.lockin.os.domain.AppRules
import kotlinx.coroutines.launch

/** Packages the lock must never block, plus launchable and game packages — recomputed in the background, read cheaply. */
class DeviceCache(private val app: LockinApp) {
    @Volatile private var protectedApps: Set<String> = emptySet()
    @Volatile private var launchable: Set<String> = emptySet()
    @Volatile private var games: Set<String> = emptySet()

    @Volatile private var refreshedAt = 0L
    @Volatile private var refreshing = false

    /** Launcher package declared as category GAME or flagged as a game. */
    fun isGame(pkg: String): Boolean = pkg in games

    /** Package has a launcher activity. */
    fun isLaunchable(pkg: String): Boolean = pkg in launchable

    /** All currently launcher-visible packages. */
    fun packages(): Set<String> = launchable

    /** True if the package must never be blocked (this app, system UI, dialer/contacts/SMS/home/IME, payment apps). */
    fun isProtected(pkg: String): Boolean {
        // A stale cache starts a background refresh, but this call still answers from the current
        // sets. On the first call those sets are empty, so only the fixed checks below apply.
        if (SystemClock.elapsedRealtime() - refreshedAt > REFRESH_MS) refresh()
        if (pkg == app.packageName) return true
        if (pkg in protectedApps) return true
        if (pkg in setOf(
                "android", "com.android.systemui", "com.android.settings",
                "com.google.android.permissioncontroller", "com.android.emergency",
            )
        ) return true
        // Substring match: any package whose name contains one of these words is protected.
        if (pkg.contains("telecom") || pkg.contains("incallui") || pkg.contains("cellbroadcast")) return true
        if (AppRules.isPaymentApp(pkg)) return true
        if (AppRules.isContactOrPhone(pkg)) return true
        return false
    }

    fun refresh() {
        // Skip if a pass is already running, so repeated stale reads don't queue duplicate
        // queries.
        if (refreshing) return
        refreshing = true
        app.scope.launch {
            try {
                val packageManager = app.packageManager
                val set = mutableSetOf(
                    app.packageName, "android", "com.android.systemui", "com.android.settings",
                    "com.google.android.permissioncontroller", "com.android.permissioncontroller",
                    "com.android.emergency",
                )

                // OS-designated roles, not keyword guesses
                packageManager.resolveActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:")), PackageManager.MATCH_DEFAULT_ONLY)
                    ?.activityInfo?.packageName?.let { set += it }
                packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI), PackageManager.MATCH_DEFAULT_ONLY)
                    ?.activityInfo?.packageName?.let { set += it }
                Telephony.Sms.getDefaultSmsPackage(app)?.let { set += it }

                // The package currently resolved for HOME is the active launcher
                packageManager.resolveActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY)
                    ?.activityInfo?.packageName?.let { set += it }

                // Every HOME package
                packageManager.queryIntentActivities(
                    Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
                    PackageManager.MATCH_ALL,
                ).forEach { set += it.activityInfo.packageName }

                // Every installed IME, not just the current one
                val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.inputMethodList.forEach { set += it.packageName }

                // Launchable packages
                val launcherActivities = packageManager.queryIntentActivities(
                    Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER),
                    PackageManager.MATCH_ALL,
                )
                // A package with several launcher activities appears once.
                launchable = launcherActivities.map { it.activityInfo.packageName }.toSet()

                // Games: trust the system's own declared category or game flag
                games = launcherActivities.filter {
                    val appInfo = it.activityInfo.applicationInfo
                    // Either the declared category or the legacy flag marks a game.
                    appInfo.category == ApplicationInfo.CATEGORY_GAME ||
                        (appInfo.flags and ApplicationInfo.FLAG_IS_GAME) != 0
                }.map { it.activityInfo.packageName }.toSet()

                // The whole set is built locally and published in one write, so readers never see
                // a half-filled set. launchable and games are published earlier, so the three sets
                // can briefly come from different passes.
                protectedApps = set
                // The timestamp advances only after a successful pass. After a failure, the next
                // isProtected call tries again instead of waiting out REFRESH_MS.
                refreshedAt = SystemClock.elapsedRealtime()
            } catch (e: Exception) {
                app.recordFailure(e)
            } finally {
                // This flag is cleared even when the pass throws. Otherwise no later refresh could
                // ever start.
                refreshing = false
            }
        }
    }

    companion object {
        private const val REFRESH_MS = 15_000L
    }
}
