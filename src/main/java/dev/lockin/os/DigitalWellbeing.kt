/*
 * Reads today's foreground time from Android usage statistics, counted from local midnight to now,
 * for total screen time, a single app and a per-app breakdown. Each query first checks usage
 * access through hasPermission, then prefers the event stream and falls back to aggregated stats
 * or the in-memory usage list on LockinApp. The public methods rely on runCatching, so a failure
 * becomes null, zero, an empty list or a silent no-op rather than an exception. openUsageSettings
 * sends the user to the system screen where that access is granted.
 */
package dev.lockin.os

import android.app.usage.UsageEvents
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import dev.lockin.os.domain.DailyUsageClock

object DigitalWellbeing {

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the context may not be an Activity; if no
     * activity handles the intent, the error is swallowed and nothing happens.
     */
    fun openUsageSettings(context: Context) {
        runCatching {
            context.startActivity(
                Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * Only MODE_ALLOWED counts as granted, so MODE_DEFAULT or MODE_IGNORED return false, as does
     * any exception or a missing AppOpsManager.
     */
    fun hasPermission(context: Context): Boolean {
        return runCatching {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as? android.app.AppOpsManager
                ?: return false
            // unsafeCheckOpNoThrow replaces the deprecated checkOpNoThrow from Android Q onward;
            // both take the same op, uid and package.
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOps.unsafeCheckOpNoThrow(
                    android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(),
                    context.packageName
                )
            } else {
                @Suppress("DEPRECATION")
                appOps.checkOpNoThrow(
                    android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(),
                    context.packageName
                )
            }
            mode == android.app.AppOpsManager.MODE_ALLOWED
        }.getOrDefault(false)
    }

    /**
     * Returns whole minutes, or null when access is missing, the service is unavailable, or the
     * aggregated fallback is empty or throws.
     */
    fun getTodayScreenMinutes(context: Context): Long? {
        return runCatching {
            if (!hasPermission(context)) return null
            val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as? android.app.usage.UsageStatsManager
                ?: return null
            
            // Midnight is taken in the device's default time zone, so the window shifts if the
            // zone changes.
            val startOfDay = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
            val now = System.currentTimeMillis()
            
            // Try event stream first (most accurate)
            val eventBased = getScreenTimeFromEvents(context, usageStatsManager, startOfDay, now)
            // The event path never yields a negative total and returns 0 when nothing ran, so the
            // aggregated fallback below runs only when queryEvents returns null or the event walk
            // throws.
            if (eventBased != null && eventBased >= 0) {
                // Integer division truncates: 119,999 ms gives 1 minute.
                return eventBased / 60000
            }
            
            // Fallback: sum of foreground times
            val aggregated = usageStatsManager.queryAndAggregateUsageStats(startOfDay, now)
            if (aggregated.isNullOrEmpty()) return null
            
            var totalMs = 0L
            aggregated.values.forEach { stats ->
                if (stats.totalTimeInForeground > 0) {
                    val pkg = stats.packageName
                    // Same exclusions as isIgnoredForScreenTime except the blank-name check, so
                    // both paths skip this app, System UI and launchers.
                    if (pkg != context.packageName && 
                        !pkg.contains("systemui", ignoreCase = true) &&
                        !pkg.contains("launcher", ignoreCase = true) &&
                        !pkg.contains("trebuchet", ignoreCase = true)) {
                        totalMs += stats.totalTimeInForeground
                    }
                }
            }
            totalMs / 60000
        }.getOrNull()
    }

    /**
     * Walks events in time order and tracks one open session at a time. A resume first closes any
     * open session, crediting it to the previous package, so A resumed at 10:00 and B at 10:05
     * gives A 5 minutes even with no pause from A. Pause, background, screen-off and keyguard
     * events close the session.
     */
    private fun getScreenTimeFromEvents(context: Context, usageStatsManager: android.app.usage.UsageStatsManager, startTime: Long, endTime: Long): Long? {
        return runCatching {
            val events = usageStatsManager.queryEvents(startTime, endTime) ?: return null
            val event = UsageEvents.Event()
            var totalForeground = 0L
            var currentActiveStart = 0L
            var currentPackage: String? = null
            
            while (events.hasNextEvent()) {
                events.getNextEvent(event)
                val type = event.eventType
                val time = event.timeStamp
                
                when (type) {
                    UsageEvents.Event.ACTIVITY_RESUMED,
                    UsageEvents.Event.MOVE_TO_FOREGROUND -> {
                        // currentActiveStart > 0 marks an open session, so a closing event with
                        // nothing open adds nothing.
                        if (currentPackage != null && currentActiveStart > 0) {
                            val duration = time - currentActiveStart
                            if (duration > 0 && !isIgnoredForScreenTime(context, currentPackage!!)) {
                                totalForeground += duration
                            }
                        }
                        // Clamping to startTime keeps time from before the window out of the
                        // total.
                        currentActiveStart = maxOf(time, startTime)
                        currentPackage = event.packageName
                    }
                    UsageEvents.Event.ACTIVITY_PAUSED,
                    UsageEvents.Event.MOVE_TO_BACKGROUND,
                    UsageEvents.Event.SCREEN_NON_INTERACTIVE,
                    UsageEvents.Event.KEYGUARD_SHOWN -> {
                         if (currentPackage != null && currentActiveStart > 0) {
                            val duration = time - currentActiveStart
                            if (duration > 0 && !isIgnoredForScreenTime(context, currentPackage!!)) {
                                totalForeground += duration
                            }
                        }
                        currentPackage = null
                        currentActiveStart = 0L
                    }
                }
            }
            // A session still open when the events run out is counted up to endTime, so the app in
            // the foreground now is included.
            if (currentPackage != null && currentActiveStart > 0) {
                if (endTime > currentActiveStart && !isIgnoredForScreenTime(context, currentPackage!!)) {
                    totalForeground += endTime - currentActiveStart
                }
            }
            totalForeground
        }.getOrNull()
    }

    /**
     * Null or blank names are ignored, so events with no package never add time.
     */
    private fun isIgnoredForScreenTime(context: Context, pkg: String?): Boolean {
        if (pkg == null || pkg.isBlank()) return true
        if ((pkg == context.packageName)) return true
        if (pkg.contains("systemui", ignoreCase = true)) return true
        if (pkg.contains("launcher", ignoreCase = true)) return true
        if (pkg.contains("trebuchet", ignoreCase = true)) return true
        return false
    }

    /**
     * Replays events through DailyUsageClock. Resumes of any app are passed in with a flag saying
     * whether it is the target; only the target's own background or pause events pause the clock,
     * while screen-off and keyguard events always do.
     */
    fun getAppUsageTodayMillis(context: Context, packageName: String): Long {
        return runCatching {
            if (hasPermission(context)) {
                val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as? android.app.usage.UsageStatsManager
                if (usageStatsManager != null) {
                    val startOfDay = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
                    // The query starts 24 hours before midnight, while the clock gets startOfDay
                    // and now as its bounds.
                    val queryStart = startOfDay - 24 * 60 * 60 * 1000L // Look back 24h for sessions
                    val now = System.currentTimeMillis()
                    val events = usageStatsManager.queryEvents(queryStart, now)
                    if (events != null) {
                        val bucket = DailyUsageClock(startOfDay, now)
                        val event = android.app.usage.UsageEvents.Event()
                        while (events.hasNextEvent()) {
                            events.getNextEvent(event)
                            when (event.eventType) {
                                android.app.usage.UsageEvents.Event.MOVE_TO_FOREGROUND,
                                android.app.usage.UsageEvents.Event.ACTIVITY_RESUMED -> {
                                    bucket.resume(event.timeStamp, event.packageName == packageName)
                                }
                                android.app.usage.UsageEvents.Event.MOVE_TO_BACKGROUND,
                                android.app.usage.UsageEvents.Event.ACTIVITY_PAUSED -> {
                                    if (event.packageName == packageName) {
                                        bucket.pause(event.timeStamp)
                                    }
                                }
                                android.app.usage.UsageEvents.Event.SCREEN_NON_INTERACTIVE,
                                android.app.usage.UsageEvents.Event.KEYGUARD_SHOWN -> {
                                    bucket.pause(event.timeStamp)
                                }
                            }
                        }
                        // When the event query returns anything, its result is final, even if 0;
                        // the aggregated lookup runs only when queryEvents returns null.
                        return@runCatching bucket.usedMs()
                    }
                    val aggregated = usageStatsManager.queryAndAggregateUsageStats(startOfDay, now)
                    val stats = aggregated[packageName]
                    if (stats != null && stats.totalTimeInForeground > 0) {
                        return@runCatching stats.totalTimeInForeground
                    }
                }
            }
            // Fallback to LockinApp usage
            val app = context.applicationContext as? LockinApp ?: return 0L
            // LocalDate.toString gives ISO yyyy-MM-dd, which must match the format of the stored
            // date strings.
            val today = java.time.LocalDate.now().toString()
            app.usage.value.firstOrNull { it.packageName == packageName && it.date == today }?.usedMs ?: 0L
        }.getOrDefault(0L)
    }

    fun getAppUsageTodayMinutes(context: Context, packageName: String): Long {
        // Truncates to whole minutes: 179,999 ms gives 2.
        return getAppUsageTodayMillis(context, packageName) / 60000
    }

    /**
     * Builds the day's list sorted by time, longest first. System stats need more than 3 s per
     * app; the internal cache is used only when system stats produced no entry, and its entries
     * need more than 1 s.
     */
    fun getTodayAppUsageList(context: Context): List<AppUsageRecord> {
        return runCatching {
            val pm = context.packageManager
            val mainApp = context.applicationContext as? LockinApp
            val today = java.time.LocalDate.now()
            val startOfDay = today.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
            val now = System.currentTimeMillis()

            val sources = mutableListOf<Pair<String, Long>>()

            // 1. Android UsageStats (Real Time) - Priorité
            if (hasPermission(context)) {
                val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as? android.app.usage.UsageStatsManager
                if (usageStatsManager != null) {
                     val aggregated = usageStatsManager.queryAndAggregateUsageStats(startOfDay, now)
                     if (aggregated != null && aggregated.isNotEmpty()) {
                         aggregated.values.forEach {
                            if (it.totalTimeInForeground > 3000L && !isIgnoredInList(context, it.packageName)) {
                                sources.add(it.packageName to it.totalTimeInForeground)
                            }
                         }
                     }
                }
            }

            // 2. LockinApp Internal Data - Fallback
            // Si aucune source Android n'est dispo, on utilise le cache interne
            if (sources.isEmpty() && mainApp != null) {
                val todayStr = today.toString()
                val internalUsage = mainApp.usage.value
                    .filter { it.date == todayStr && it.usedMs > 1000 && !isIgnoredInList(context, it.packageName) }
                internalUsage.forEach { 
                     sources.add(it.packageName to it.usedMs)
                }
            }

            if (sources.isEmpty()) return emptyList()

            // Fusion des doublons : On garde la valeur MAX trouvée pour chaque paquet
            val merged = sources.groupBy { it.first }.mapValues { entry ->
                entry.value.maxOf { it.second }
            }

            // The coercion keeps the share division from dividing by zero; with 30 and 10 minutes
            // the shares are 0.75 and 0.25.
            val totalMs = merged.values.sum().coerceAtLeast(1L)

            merged.entries.sortedByDescending { it.value }.map { (pkg, ms) ->
                val label = resolveLabel(this, pm, pkg)
                val minutes = ms / 60000
                // 125,500 ms gives 2 minutes and 5 seconds.
                val seconds = (ms % 60000) / 1000
                val share = ms.toFloat() / totalMs.toFloat()
                // An app is flagged if either AppRules check matches.
                val isBanned = dev.lockin.os.domain.AppRules.isBannedOrOtt(pkg) || dev.lockin.os.domain.AppRules.bannedPackages.contains(pkg)
                // Without LockinApp as the application context, no app is treated as an exception.
                val isException = mainApp?.isException(pkg) ?: false
                AppUsageRecord(
                    pkg, label, ms, minutes, seconds, formatMs(ms), share.coerceIn(0f, 1f), isBanned, isException
                )
            }
        }.getOrDefault(emptyList())
    }

    /**
     * Unlike isIgnoredForScreenTime, launchers are not excluded here, so launcher time can appear
     * in the list.
     */
    private fun isIgnoredInList(context: Context, pkg: String): Boolean {
        if (pkg == context.packageName) return true
        if (pkg.contains("systemui", ignoreCase = true)) return true
        if (pkg.contains("trebuchet", ignoreCase = true)) return true
        return false
    }

    /**
     * If the package cannot be resolved, falls back to the last dotted segment, so
     * com.example.notes becomes notes, and a name with no dot is used whole.
     */
    private fun resolveLabel(wellbeing: DigitalWellbeing, pm: PackageManager, pkg: String): String {
        return runCatching {
            val info = pm.getApplicationInfo(pkg, 0)
            pm.getApplicationLabel(info).toString()
        }.getOrElse { 
            val idx = pkg.lastIndexOf('.')
            if (idx != -1) pkg.substring(idx + 1) else pkg
        }
    }

    /**
     * Seconds are dropped once hours are present: 3,725,000 ms is 1h 2m. 45,000 ms gives 45s, and
     * under 1,000 ms gives <1s.
     */
    private fun formatMs(ms: Long): String {
        val totalSeconds = ms / 1000
        val h = totalSeconds / 3600
        val m = (totalSeconds % 3600) / 60
        val s = totalSeconds % 60
        return if (h > 0) "${h}h ${m}m" else if (m > 0) "${m}m" else if (s > 0) "${s}s" else "<1s"
    }
}
