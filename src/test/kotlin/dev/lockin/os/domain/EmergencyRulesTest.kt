/*
 * Checks EmergencyRules against a fixed Wednesday noon UTC, with logs placed whole days earlier.
 */
package dev.lockin.os.domain

import dev.lockin.os.data.AccessLog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.ZoneOffset
import java.time.ZonedDateTime

class EmergencyRulesTest {
    // 2024-01-03 is a Wednesday.
    private val now = ZonedDateTime.of(2024, 1, 3, 12, 0, 0, 0, ZoneOffset.UTC)
    /**
     * The id is decision plus days ago, so logs that would otherwise be equal get distinct ids
     * through copy().
     */
    private fun log(decision: String, daysAgo: Long, expiresAt: Long = 0L) =
        AccessLog("$decision$daysAgo", "x", now.minusDays(daysAgo).toInstant().toEpochMilli(), decision, expiresAt = expiresAt)

    @Test fun eligibleAppsUpToThreeEmergenciesADay() {
        assertTrue(EmergencyRules.eligible("com.google.android.gm", emptyList(), now))
        assertTrue(EmergencyRules.eligible("com.phonepe.app", emptyList(), now))
        assertFalse(EmergencyRules.eligible("com.example.game", emptyList(), now))
        val today = List(3) { log("Emergency", 0).copy(id = "e$it") }
        // Three emergencies today block a fourth. Moving one of them to yesterday allows it again,
        // so only today's logs count.
        assertFalse(EmergencyRules.eligible("com.google.android.gm", today, now))
        assertTrue(EmergencyRules.eligible("com.google.android.gm", today.drop(1) + log("Emergency", 1), now))
    }

    @Test fun oneFoodEmergencyPerWeek() {
        assertTrue(EmergencyRules.canRequestFoodEmergency(listOf(log("Emergency", 0)), now))
        // Monday of this week counts even after it was revoked; last Sunday does not.
        assertFalse(EmergencyRules.canRequestFoodEmergency(listOf(log("FoodEmergency", 2)), now))
        assertTrue(EmergencyRules.canRequestFoodEmergency(listOf(log("FoodEmergency", 3)), now))
        assertTrue(EmergencyRules.isFoodEmergency(log("FoodEmergency", 0)))
        assertFalse(EmergencyRules.isFoodEmergency(log("Emergency", 0)))
    }
}
