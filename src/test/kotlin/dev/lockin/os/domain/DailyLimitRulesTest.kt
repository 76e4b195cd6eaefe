/*
 * Checks DailyLimitRules. A limit in minutes is reached at exactly minutes × 60,000 ms, and a
 * limit of 0 is never reached.
 */
package dev.lockin.os.domain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DailyLimitRulesTest {
    private val rules = DailyLimitRules.INSTANCE

    @Test fun reachedAtTheLimitAndNeverWithoutOne() {
        assertFalse(rules.reached(30, 1_799_999L))
        assertTrue(rules.reached(30, 1_800_000L))
        assertFalse(rules.reached(0, Long.MAX_VALUE))
    }

    @Test fun bannedAndStreamingAppsCannotBeUnrestricted() {
        assertTrue(rules.unrestrictedEligible("com.google.android.gm"))
        assertFalse(rules.unrestrictedEligible("com.netflix.mediaclient"))
        assertFalse(rules.unrestrictedEligible(AppRules.bannedPackages.first()))
    }

    @Test fun theSmallerPositiveLimitWins() {
        // a keeps min(30, 45) = 30. b drops its 0 and takes 20. c has only 0 and d only −1, so
        // neither stays.
        val effective = rules.effective(mapOf("a" to 30, "b" to 0, "c" to 0), mapOf("a" to 45, "b" to 20, "d" to -1))
        assertEquals(mapOf("a" to 30, "b" to 20), effective)
    }
}
