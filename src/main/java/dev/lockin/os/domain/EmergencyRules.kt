package dev.lockin.os.domain

import dev.lockin.os.data.AccessLog
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZonedDateTime

/** Who may get emergency access, and the once-a-week food window. */
object EmergencyRules {
    private val travel = setOf("com.ubercab", "com.olacabs.customer", "com.rapido.passenger", "com.google.android.apps.maps")

    /**
     * Calls, messages, email, travel and payment apps are eligible, for at most three emergencies
     * a day across all apps.
     */
    fun eligible(pkg: String, logs: List<AccessLog>, now: ZonedDateTime = ZonedDateTime.now()): Boolean {
        val kind = AppRules.isContactOrPhone(pkg) || AppRules.isMailApp(pkg) || AppRules.isPaymentApp(pkg) || pkg in travel
        val today = now.toLocalDate()
        return kind && logs.count { it.decision == "Emergency" && date(it, now).toLocalDate() == today } < 3
    }

    /** One food window per week (Monday to Sunday); a revoked window still counts. */
    fun canRequestFoodEmergency(logs: List<AccessLog>, now: ZonedDateTime = ZonedDateTime.now()): Boolean {
        val monday = now.toLocalDate().with(DayOfWeek.MONDAY)
        return logs.none { isFoodEmergency(it) && date(it, now).toLocalDate().with(DayOfWeek.MONDAY) == monday }
    }

    fun isFoodEmergency(log: AccessLog) = log.decision == "FoodEmergency"

    private fun date(log: AccessLog, now: ZonedDateTime) = Instant.ofEpochMilli(log.timestamp).atZone(now.zone)
}
