/*
 * Tracks per-app daily minute limits and today's usage, keeping configured limits and a dated
 * limit state in two JSON files and usage milliseconds in shared preferences. refresh rolls state
 * over when the local date changes, combines configured limits with the stored state through
 * DailyLimitRules and publishes the result to app.appLimits; load, record, save and usedMs all run
 * it.
 */
package dev.lockin.os

import android.content.Context
import android.os.SystemClock
import android.util.AtomicFile

import com.google.gson.Gson

import dev.lockin.os.domain.DailyLimitRules

import java.io.File
import java.io.InputStreamReader
import java.time.LocalDate

internal class StrictDailyLimits(private val app: LockinApp) {
    private val configFile = File(app.filesDir, "app_limits.json")
    private val floorFile = File(app.filesDir, "app_limit_day.json")
    private val usage = app.getSharedPreferences("hard_daily_usage", Context.MODE_PRIVATE)
    private var date = ""
    private var configured: Map<String, Int> = emptyMap()
    private var floor: Map<String, Int> = emptyMap()
    /**
     * Per package: (elapsedRealtime of the last usage-stats reading, its value), reused for 30
     * seconds.
     */
    private val observed = LinkedHashMap<String, Pair<Long, Long>>()

    /**
     * Missing files give null; read or parse failures are reported through app.recordFailure and
     * give null too, so callers fall back to empty maps.
     */
    private fun <T> read(file: File, type: Class<T>) = runCatching {
        if (!file.exists()) return@runCatching null
        InputStreamReader(AtomicFile(file).openRead(), Charsets.UTF_8).buffered().use { Gson().fromJson(it, type) }
    }.onFailure { app.recordFailure(it) }.getOrNull()

    private fun write(file: File, value: Any?) {
        val atomic = AtomicFile(file)
        val stream = atomic.startWrite()
        try {
            stream.write(Gson().toJson(value).toByteArray(Charsets.UTF_8))
            atomic.finishWrite(stream)
        } catch (error: Throwable) {
            // failWrite drops the partial write and keeps the previous file, then the error
            // propagates.
            atomic.failWrite(stream)
            throw error
        }
    }

    @Synchronized fun load() {
        configured = read(configFile, AppLimitsData::class.java)?.limits ?: emptyMap()
        val state = read(floorFile, DailyCapState::class.java)
        date = state?.date ?: ""
        floor = state?.limits ?: emptyMap()
        refresh()
    }

    @Synchronized fun record(packageName: String, foregroundMs: Long) {
        refresh()
        // Time is counted only for packages with a positive published limit; zero or negative
        // durations are ignored.
        if ((app.appLimits.value[packageName] ?: 0) <= 0 || foregroundMs <= 0L) return
        usage.edit().putLong(packageName, usage.getLong(packageName, 0L) + foregroundMs).apply()
        usedMs(packageName)
    }

    // On a new day the stored floor and cached usage are dropped; the effective limits are persisted and published.
    @Synchronized fun refresh() {
        val today = LocalDate.now().toString()
        val changed = date != today
        if (changed) {
            date = today
            configured = read(configFile, AppLimitsData::class.java)?.limits ?: emptyMap()
            floor = emptyMap(); observed.clear()
        }
        val strictFloor = DailyLimitRules.INSTANCE.effective(configured, floor)
        if (changed || strictFloor != floor || !floorFile.exists()) {
            floor = strictFloor
            write(floorFile, DailyCapState(date, strictFloor))
        }
        app.appLimits.value = strictFloor
        // Usage preferences carry a date key; on a mismatch all counters are wiped synchronously
        // before today's date is stored.
        if (usage.getString("date", "") != today) usage.edit().clear().putString("date", today).commit()
    }

    @Synchronized fun save(packageName: String, minutes: Int) {
        refresh()
        val next = configured.toMutableMap()
        // Limits are capped at 1440 minutes, so 2000 becomes 1440; zero or negative minutes remove
        // the package's limit.
        if (minutes > 0) next[packageName] = minutes.coerceAtMost(24 * 60) else next.remove(packageName)
        // The file is written before the in-memory map changes, so a failed write leaves
        // configured as it was.
        write(configFile, AppLimitsData(next)); configured = next; refresh()
    }

    // Usage-stats readings are cached per package for 30 seconds; the stored value never decreases.
    @Synchronized fun usedMs(packageName: String): Long {
        refresh()
        if (!DigitalWellbeing.hasPermission(app)) { observed.remove(packageName); return usage.getLong(packageName, 0L) }
        val now = SystemClock.elapsedRealtime(); val old = observed[packageName]
        val fresh = if (old != null && now - old.first < 30_000L) old.second
            else DigitalWellbeing.getAppUsageTodayMillis(app, packageName).also { observed[packageName] = now to it }
        // The maximum keeps usage from falling within a day: stored 300000 ms and a reading of
        // 180000 ms return 300000, with nothing written.
        val used = maxOf(usage.getLong(packageName, 0L), fresh)
        if (used > usage.getLong(packageName, 0L)) usage.edit().putLong(packageName, used).apply()
        return used
    }
}
