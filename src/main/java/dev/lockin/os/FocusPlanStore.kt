/*
 * Keeps the focus plan and a daily usage ledger as Gson JSON in private shared preferences,
 * exposes the plan as a StateFlow, and decides whether a package may open. Each synchronized entry
 * point first rolls the ledger to today through FocusPlanRules.roll before reading or changing it.
 * enter admits one package at a time and counts its opens. reason asks FocusPlanRules for a block
 * reason using today's game time. record and reconcile add foreground time, from this app and from
 * platform totals respectively. save and restore replace the plan and, while the network shield
 * reports an active state, call NetworkShield.start again.
 */
package dev.lockin.os

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import com.google.gson.Gson
import dev.lockin.os.domain.FocusLedger
import dev.lockin.os.domain.FocusPlan
import dev.lockin.os.domain.FocusPlanBackup
import dev.lockin.os.domain.FocusPlanBackupRules
import dev.lockin.os.domain.FocusPlanRules
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FocusPlanStore(private val app: LockinApp) {
    private val prefs: SharedPreferences = app.getSharedPreferences("focus_plan_v1", Context.MODE_PRIVATE)
    private val gson = Gson()
    /**
     * The plan is read once, at construction; a missing entry or one that fails to parse falls
     * back to a default FocusPlan, and read passes parse failures to recordFailure.
     */
    private val mutable = MutableStateFlow(read("plan", FocusPlan::class.java) ?: FocusPlan())
    val plan: StateFlow<FocusPlan> = mutable.asStateFlow()
    private var ledger = read("ledger", FocusLedger::class.java) ?: FocusLedger()
    /**
     * Holds the package that enter last let through; reason treats it as already admitted. Any
     * other package entering clears it, and restore clears it too.
     */
    private var admitted = ""
    /**
     * Holds the elapsedRealtime of the last ledger write made by record, and is used to space
     * those writes out.
     */
    private var checkpoint = 0L

    /**
     * Writes only the ledger, asynchronously through apply; the plan is written separately by save
     * and restore.
     */
    private fun persist() { prefs.edit().putString("ledger", gson.toJson(ledger)).apply() }
    private fun <T> read(key: String, type: Class<T>) =
        runCatching { prefs.getString(key, null)?.let { gson.fromJson(it, type) } }
            .onFailure(app::recordFailure).getOrNull()
    private fun roll() { ledger = FocusPlanRules.roll(ledger, LocalDate.now()) }

    @Synchronized fun backup(): FocusPlanBackup {
        roll()
        return FocusPlanBackup(plan = mutable.value, ledger = ledger)
    }

    @Synchronized fun enter(packageName: String) {
        roll()
        // Re-entering the admitted package returns before counting, so one admission counts as at
        // most one open.
        if (packageName == admitted) return
        admitted = ""
        // A managed package cannot be admitted while usage access is missing; admitted stays
        // empty.
        if (managed(packageName) && !DigitalWellbeing.hasPermission(app)) return
        if (reason(packageName) != null) return
        admitted = packageName
        // Only apps with a weekly open limit have their opens counted.
        val rule = mutable.value.rules[packageName]
        if (rule != null && rule.weeklyOpens > 0) {
            ledger = ledger.copy(opens = ledger.opens + (packageName to ((ledger.opens[packageName] ?: 0) + 1)))
            persist()
        }
    }
    fun isGame(packageName: String): Boolean =
        packageName in mutable.value.manualGames || app.deviceCache.isGame(packageName) || FocusPlanRules.knownGame(packageName)
    fun managed(packageName: String): Boolean =
        !app.deviceCache.isProtected(packageName) &&
            ((mutable.value.instagramBlocked && FocusPlanRules.instagram(packageName)) || isGame(packageName) || mutable.value.rules.containsKey(packageName))
    @Synchronized fun reason(packageName: String): String? {
        if (app.deviceCache.isProtected(packageName)) return null
        roll()
        // Sums today's milliseconds over every package that isGame accepts, e.g. 1,200,000 plus
        // 900,000 gives 2,100,000 for FocusPlanRules.reason.
        val todayGames = ledger.used.filterKeys(::isGame).values.sum()
        return FocusPlanRules.reason(
            mutable.value,
            ledger,
            packageName,
            isGame(packageName),
            todayGames,
            admitted == packageName,
        )
    }
    @Synchronized fun reconcile(values: Map<String, Long>) {
        roll()
        // The larger of the stored and platform values wins, e.g. stored 120,000 and platform
        // 90,000 keeps 120,000, so reconcile never lowers a count; packages missing from values
        // keep their entries.
        val imported = values.mapValues { (packageName, platformMilliseconds) ->
            maxOf(ledger.used[packageName] ?: 0L, platformMilliseconds)
        }
        ledger = ledger.copy(used = ledger.used + imported)
        persist()
    }
    @Synchronized fun record(packageName: String, milliseconds: Long) {
        roll()
        if (packageName.isBlank() || !managed(packageName)) return
        // Each call adds between 0 and 5,000 ms, so a 12,000 ms report counts as 5,000 and a
        // negative one counts as 0.
        ledger = ledger.copy(used = ledger.used + (packageName to ((ledger.used[packageName] ?: 0L) + milliseconds.coerceIn(0L, 5_000L))))
        // Write the ledger to disk at most once every five seconds.
        val now = SystemClock.elapsedRealtime()
        // Updates made between writes live only in memory until the next write.
        if (now - checkpoint > 5_000L) { checkpoint = now; persist() }
    }
    @Synchronized fun restore(value: FocusPlanBackup) {
        FocusPlanBackupRules.INSTANCE.validate(value)
        val rolled = FocusPlanRules.roll(value.ledger, LocalDate.now())
        // commit is synchronous and its result is checked, and memory changes only after that, so
        // a failed write throws and leaves the ledger, admitted and plan unchanged.
        val written = prefs.edit()
            .putString("plan", gson.toJson(value.plan))
            .putString("ledger", gson.toJson(rolled))
            .commit()
        check(written) { "Could not restore app limits." }
        ledger = rolled
        admitted = ""
        mutable.value = value.plan
        if (NetworkShield.state.value.startsWith("Active"))
            runCatching { NetworkShield.start(app) }.onFailure(app::recordFailure)
    }
    @Synchronized fun save(value: FocusPlan) {
        FocusPlanRules.validate(value)
        // An unchanged plan returns early, with no write and no NetworkShield call.
        if (value == mutable.value) return
        prefs.edit().putString("plan", gson.toJson(value)).apply()
        mutable.value = value
        if (NetworkShield.state.value.startsWith("Active"))
            runCatching { NetworkShield.start(app) }.onFailure(app::recordFailure)
    }
    @Synchronized fun snapshot(): FocusLedger { roll(); return ledger }
    fun webReason(host: String?): String? = FocusPlanRules.webReason(mutable.value, host)
}
