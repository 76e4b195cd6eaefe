package dev.lockin.os

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import dev.lockin.os.data.AccessLog
import dev.lockin.os.domain.AppRules
import dev.lockin.os.domain.EmergencyRules
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Emergency access: short, reason-backed overrides for eligible apps, the
 * weekly food-app window, and a system dialer that works from the lock screen.
 */
object EmergencyAccess {

    /**
     * Request a 5-minute emergency override. Food-delivery apps (and the
     * all-food-apps target) are routed to the weekly 30-minute food window.
     *
     * Returns the written log. Throws [IllegalArgumentException] when the
     * request is not honoured (a hard limit, not emergency-eligible, or a
     * reason outside 10–300 characters).
     */
    suspend fun grant(app: LockinApp, packageName: String, reason: String): AccessLog {
        // Food targets are routed here before the hard-limit, eligibility and reason-length
        // checks, so none of those apply to them.
        val isFood = AppRules.isFoodDeliveryApp(packageName) || packageName == "all_food_apps"
        if (isFood) {
            return grantFoodEmergency(app, reason)
        }

        // A hard limit is not emergency-overridable.
        require(
            !(AndroidGateway(app).hardLimitReached(packageName) ||
                AndroidGateway(app).hardLimitNeedsPermissions(packageName)),
        ) { "A daily app cap cannot be overridden." }
        require(EmergencyRules.eligible(packageName, app.logs.value)) {
            "This app is not eligible for emergency access."
        }
        val clean = reason.trim()
        // The length is measured after trimming: "  help  " counts as 4 and is rejected.
        require(clean.length in 10..300) { "Briefly describe the emergency (10–300 characters)." }
        val now = System.currentTimeMillis()
        val log = AccessLog(
            id = UUID.randomUUID().toString(),
            packageName = packageName,
            timestamp = now,
            decision = "Emergency",
            minutes = 5,
            expiresAt = now + 5 * 60_000L,
            justification = clean,
        )
        app.dao.save(log)
        // The new log goes first, newest on top; filterNot on its id keeps a repeated id from
        // appearing twice.
        app.logs.value = listOf(log) + app.logs.value.filterNot { it.id == log.id }
        return log
    }

    /**
     * Opens a 30-minute window for all food apps, at most once per week.
     * Throws [IllegalArgumentException] when the weekly allowance is used up.
     */
    suspend fun grantFoodEmergency(
        app: LockinApp,
        reason: String = "Weekly Food Access",
    ): AccessLog {
        require(EmergencyRules.canRequestFoodEmergency(app.logs.value)) {
            "Food app access is strictly limited to 1 time per week."
        }
        val now = System.currentTimeMillis()
        val log = AccessLog(
            id = UUID.randomUUID().toString(),
            packageName = "all_food_apps",
            timestamp = now,
            decision = "FoodEmergency",
            minutes = 30,
            expiresAt = now + 30 * 60_000L,
            justification = reason.trim().ifBlank { "Weekly food access (All food apps unlocked for 30 minutes)" },
        )
        app.dao.save(log)
        app.logs.value = listOf(log) + app.logs.value.filterNot { it.id == log.id }
        return log
    }

    /**
     * Opens the system dialer. When [exitAlarm] is set it additionally
     * finishes the alarm and records an alarm emergency exit.
     */
    fun openDialer(context: Context, exitAlarm: Boolean = false) {
        val app = context.applicationContext as LockinApp
        if (exitAlarm) {
            AlarmRuntime.finish(context)
            // The save runs on the app scope so the dialer opens without waiting for it. The exit
            // targets no app, so the package is empty.
            app.scope.launch {
                app.dao.save(
                    AccessLog(
                        id = UUID.randomUUID().toString(),
                        packageName = "",
                        timestamp = System.currentTimeMillis(),
                        decision = "AlarmEmergencyExit",
                    ),
                )
            }
        }
        // An empty tel: URI opens the dialer with no number. NEW_TASK is required when the context
        // is not an Activity.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If no activity handles ACTION_DIAL, the failure is recorded and a toast is shown instead
        // of crashing.
        runCatching { context.startActivity(intent) }.onFailure { failure ->
            app.recordFailure(failure)
            Toast.makeText(context, "No phone dialer available on this device.", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Withdraw an emergency before the user finishes it. The durable record
     * remains, but its expiry is cleared so it can no longer grant access.
     */
    suspend fun revoke(app: LockinApp, log: AccessLog) {
        // Other decisions are ignored, and nothing is saved for them.
        if (log.decision != "Emergency" &&
            log.decision != "FoodEmergency"
        ) {
            return
        }
        // An expiresAt of 0 is always in the past, so the record stays but no expiry check can
        // pass.
        val revoked = log.copy(expiresAt = 0L)
        app.dao.save(revoked)
        app.logs.value = app.logs.value.map { existing ->
            if (existing.id == log.id) revoked else existing
        }
    }

    /** Close every currently-open weekly food-emergency corridor. */
    suspend fun revokeFoodEmergency(app: LockinApp) {
        // One timestamp is shared by the save pass and the in-memory pass, so both close exactly
        // the same corridors.
        val now = System.currentTimeMillis()
        app.logs.value
            .filter { EmergencyRules.isFoodEmergency(it) && it.expiresAt > now }
            .forEach { app.dao.save(it.copy(expiresAt = 0L)) }
        app.logs.value = app.logs.value.map { log ->
            if (EmergencyRules.isFoodEmergency(log) && log.expiresAt > now) {
                log.copy(expiresAt = 0L)
            } else {
                log
            }
        }
    }
}
