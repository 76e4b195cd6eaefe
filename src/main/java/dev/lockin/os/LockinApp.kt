/*
 * Application class that owns the app-wide coroutine scope, the Room database, the focus plan
 * store and StateFlows that mirror database tables in memory. onCreate chains a crash handler that
 * writes last-error.txt and then launches long-running work. Every 30 seconds it passes platform
 * usage of managed apps to focusPlan.reconcile. Every second it re-evaluates the open study
 * session and refreshes strict limits. Collectors copy sessions, blocks, usage, policies, windows
 * and logs into memory. updateStudyClock turns the open session into the studying flag, silences
 * or restores notifications when that flag changes, and closes a timed session whose planned time
 * has run out inside one transaction.
 */
package dev.lockin.os

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.preferencesDataStore
import android.app.Application
import android.os.Build
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.room.Room
import androidx.room.withTransaction
import com.google.gson.Gson
import dev.lockin.os.data.AccessLog
import dev.lockin.os.data.AppPolicy
import dev.lockin.os.data.AppUsage
import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.LockinDatabase
import dev.lockin.os.data.PersonalDataKt
import dev.lockin.os.data.PersonalBlock
import dev.lockin.os.data.StudyDataKt
import dev.lockin.os.data.ScheduleWindow
import dev.lockin.os.data.SessionDetail
import dev.lockin.os.data.Syllabus
import dev.lockin.os.data.WellbeingDataKt
import dev.lockin.os.domain.AppRules
import dev.lockin.os.sync.SyncManager
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * If the settings file is corrupted it is replaced with empty preferences, so reads do not fail.
 */
val Context.preferences by preferencesDataStore(
    name = "settings",
    corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
)

class LockinApp : Application() {
    // SupervisorJob keeps one failed coroutine from cancelling its siblings; uncaught errors in
    // launched coroutines go to recordFailure.
    val scope = CoroutineScope(
        SupervisorJob() +
            Dispatchers.IO +
            CoroutineExceptionHandler { _, error -> recordFailure(error) }
    )

    val focusPlan by lazy { FocusPlanStore(this) }
    val deviceCache by lazy { DeviceCache(this) }

    val database by lazy {
        Room.databaseBuilder(this, LockinDatabase::class.java, "lockin.db")
            .addMigrations(StudyDataKt.getSTUDY_MIGRATION(), PersonalDataKt.getPERSONAL_MIGRATION(), WellbeingDataKt.getWELLBEING_MIGRATION())
            .build()
    }
    val blocks = MutableStateFlow<List<PersonalBlock>>(emptyList())
    val usage: MutableStateFlow<List<AppUsage>> = MutableStateFlow(emptyList<AppUsage>())
    // Written by the session collector and read by updateStudyClock from other coroutines, hence
    // Volatile.
    @Volatile private var currentDetails = emptyList<SessionDetail>()
    val syllabus by lazy {
        assets.open("syllabus.json").bufferedReader().use {
            Gson().fromJson(it, Syllabus::class.java)
        }
    }

    val policies = MutableStateFlow(emptyList<AppPolicy>())
    val windows = MutableStateFlow(emptyList<ScheduleWindow>())
    val logs = MutableStateFlow(emptyList<AccessLog>())

    // ── ADVANCED DAILY LIMITS STATE ──
    val appLimits = MutableStateFlow<Map<String, Int>>(emptyMap())   // pkg → minutes
    internal val strictLimits by lazy { StrictDailyLimits(this) }
    val exceptionApps = MutableStateFlow<Set<String>>(emptySet()) // exemption bypass tracking
    private val exceptionsFile by lazy { File(filesDir, "app_exceptions.json") }

    // ── ONLINE SYNC MANAGER ──
    val syncManager by lazy { SyncManager(this) }

    val dao get() = database.dao()

    @Volatile private var currentSession: FocusSession? = null
    @Volatile var studying = false
    // Becomes true after the first combined emission of policies, windows and logs.
    var policyReady = false
    // Mirrors the accessibilityConsentV2 preference; it stays false until DataStore first emits,
    // so the usage loop sends an empty map until then.
    @Volatile var monitoringConsent = false
    var initialPreferences: Preferences = emptyPreferences()

    private suspend fun updateStudyClock() {
        val session = currentSession
        // With no open session, studying is cleared and notifications are restored once, on the
        // transition.
        if (session == null) {
            if (studying) {
                studying = false
                NotificationSilencer.restore(this)
            }
            return
        }

        val detail = currentDetails.firstOrNull { it.sessionId == session.id }
        val bootCount = Settings.Global.getInt(contentResolver, Settings.Global.BOOT_COUNT, 0)
        // Elapsed-realtime anchors are only meaningful within the boot they were taken in
        val sameBoot = if (detail?.bootCount != null && detail.bootCount >= 0) {
            detail.bootCount == bootCount
        } else {
            // Without a stored boot count, boot time is estimated as wall clock minus
            // elapsedRealtime; e.g. a boot at 1,000,000 and a session started at 1,500,000 means
            // the same boot.
            System.currentTimeMillis() - SystemClock.elapsedRealtime() < session.startedAt
        }

        val accumulatedMs = session.accumulatedMs
        // Time since the anchor counts only while running in the same boot; otherwise only
        // accumulatedMs is used, and negative gaps are clamped to 0.
        val adder = if (session.running && sameBoot) SystemClock.elapsedRealtime() - session.anchor else 0L
        val safeAdder = maxOf(0L, adder)
        val totalElapsedMs = accumulatedMs + safeAdder
        // Stopwatch sessions never complete; a 25-minute plan completes at 1,500,000 ms.
        val isComplete = session.mode != "Stopwatch" && totalElapsedMs >= session.plannedMinutes * 60_000L

        // Break sessions and completed sessions never count as studying.
        val shouldStudy = session.mode != "Break" && !isComplete
        if (shouldStudy != studying) {
            studying = shouldStudy
            if (studying) {
                NotificationSilencer.silence(this)
            } else {
                NotificationSilencer.restore(this)
            }
        }

        if (isComplete && session.running) {
            database.withTransaction {
                // The session is re-read inside the transaction. The code stops if it has ended,
                // paused or changed anchor since the snapshot, so completion runs once and never
                // overwrites a newer pause or resume.
                val current = dao.sessionNow(session.id) ?: return@withTransaction
                if (current.endedAt != null || !current.running || current.anchor != session.anchor) return@withTransaction

                val plannedMs = current.plannedMinutes * 60_000L
                dao.blockNow(current.id)?.let { block ->
                    val blockAdder = if (block.running && sameBoot)
                        maxOf(0L, SystemClock.elapsedRealtime() - block.anchor)
                    else 0L
                    // Block time is capped at the parent time left when the block began; e.g. a
                    // 1,500,000 ms plan with a block starting at 1,200,000 caps the block at
                    // 300,000.
                    val parentElapsed = maxOf(0L, plannedMs - block.parentElapsedAtStart)
                    val blockMs = (block.accumulatedMs + blockAdder).coerceAtMost(parentElapsed)
                    dao.save(
                        block.copy(
                            running = false,
                            anchor = SystemClock.elapsedRealtime(),
                            accumulatedMs = blockMs
                        )
                    )
                }

                // The session is stored as stopped with exactly its planned time, not any
                // overshoot.
                dao.save(
                    current.copy(
                        running = false,
                        anchor = SystemClock.elapsedRealtime(),
                        accumulatedMs = plannedMs
                    )
                )

                if (current.mode == "Break") {
                    BreakReminder.cancel(this, current.id)
                    BreakReminder.notifyComplete(this)
                }
                // Vibration failures are ignored so they cannot abort the transaction.
                runCatching {
                    getSystemService(Vibrator::class.java)
                        ?.vibrate(VibrationEffect.createOneShot(180, VibrationEffect.DEFAULT_AMPLITUDE))
                }
            }
        }
    }

    // An entry counts only if the package is also still eligible, so a stale entry in the set has
    // no effect.
    fun isException(pkg: String): Boolean = dev.lockin.os.domain.DailyLimitRules.INSTANCE.unrestrictedEligible(pkg) && exceptionApps.value.contains(pkg)

    // Reads saved exceptions from disk, dropping and persisting away ineligible entries
    fun loadExceptions(): Set<String> = runCatching {
        if (exceptionsFile.exists()) {
            // A null parse result yields an empty set; any exception, including a read failure,
            // makes the whole load return an empty set.
            val data = Gson().fromJson(exceptionsFile.readText(), AppExceptionsData::class.java)?.exceptions ?: emptySet()
            val filtered = data.filter { dev.lockin.os.domain.DailyLimitRules.INSTANCE.unrestrictedEligible(it) }.toSet()
            if (filtered != data)  {
                exceptionsFile.writeText(Gson().toJson(AppExceptionsData(filtered)))
            }
            filtered
        } else emptySet()
    }.getOrDefault(emptySet())

    // Returns whatever appLimits holds after strictLimits.load runs; onCreate assigns the result
    // back to appLimits.
    fun loadLimits(): Map<String, Int> {
        strictLimits.load()
        return appLimits.value
    }

    fun saveLimit(pkg: String, mins: Int) {
        // Protected packages and contact or phone apps are rejected with IllegalArgumentException.
        if (!deviceCache.isProtected(pkg) && !AppRules.isContactOrPhone(pkg)) {
            strictLimits.save(pkg, mins)
        } else {
            throw IllegalArgumentException("Core utilities cannot be limited.")
        }
    }

    fun setException(pkg: String, allowed: Boolean) {
        // Ineligible packages are ignored silently. A failed file write is also ignored, so memory
        // and the file can differ until the next write.
        if (!dev.lockin.os.domain.DailyLimitRules.INSTANCE.unrestrictedEligible(pkg)) return
        val updated = exceptionApps.value.toMutableSet().apply {
            if (allowed) add(pkg) else remove(pkg)
        }
        exceptionApps.value = updated
        runCatching { exceptionsFile.writeText(Gson().toJson(AppExceptionsData(updated))) }
    }

    override fun onCreate() {
        super.onCreate()
        AlarmRuntime.restore(this)

        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Each crash is recorded and then handed to the previous handler, so the platform's crash
        // handling still runs.
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            recordFailure(error)
            defaultHandler?.uncaughtException(thread, error)
        }
        scope.launch {
            preferences.data.collect { settings ->
                monitoringConsent = settings[booleanPreferencesKey("accessibilityConsentV2")] == true
            }
        }
        deviceCache.refresh()
        scope.launch {
            while (isActive) {
                val installed = deviceCache.packages()
                // Usage is read only with both consent and usage access; otherwise reconcile still
                // runs with an empty map, which rolls and persists the ledger.
                val observed = if (monitoringConsent && DigitalWellbeing.hasPermission(this@LockinApp)) {
                    installed.filter { focusPlan.managed(it) }.associateWith { DigitalWellbeing.getAppUsageTodayMillis(this@LockinApp, it) }
                } else emptyMap()
                focusPlan.reconcile(observed)
                delay(30_000)
            }
        }

        // load limits and exceptions
        appLimits.value = loadLimits()
        exceptionApps.value = loadExceptions()
        // Failures when starting the automatic sync are ignored.
        runCatching { syncManager.triggerBackgroundAutoSync() }

        scope.launch { dao.personalBlocks().collect { blocks.value = it } }
        scope.launch { dao.appUsage().collect { usage.value = it } }

        scope.launch {
            // The first session without endedAt is taken as current; each emission from either
            // sessions or details reruns updateStudyClock.
            dao.sessions().combine(dao.sessionDetails()) { sessions, details ->
                sessions.firstOrNull { it.endedAt == null } to details
            }.collect { (session, details) ->
                currentSession = session
                currentDetails = details
                updateStudyClock()
            }
        }


        scope.launch {
            while (isActive) {
                // The one-second tick notices sessions that run out between database emissions.
                delay(1_000)
                updateStudyClock()
                strictLimits.refresh()
            }
        }
        // Forces the lazy syllabus parse on the IO dispatcher, so later reads use the cached
        // value.
        scope.launch { syllabus }
        scope.launch {
            combine(
                dao.policies(),
                dao.windows(),
                dao.policyLogs(System.currentTimeMillis(), LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
            ) { policiesList, windowsList, logList ->
                Triple(policiesList, windowsList, logList)
            }.collect { (policiesList, windowsList, logList) ->
                policies.value = policiesList
                windows.value = windowsList
                logs.value = logList
                policyReady = true
            }
        }
    }

    fun recordFailure(error: Throwable) {
        runCatching {
            // Each failure overwrites the previous report, with the trace truncated to 32,000
            // characters; errors while writing it are ignored.
            val file = File(filesDir, "last-error.txt")
            val message = "${Instant.now()} | ${Build.MANUFACTURER} ${Build.MODEL} | SDK ${Build.VERSION.SDK_INT}\n" +
                error.stackTraceToString().take(32_000)
            file.writeText(message)
        }
    }
}
