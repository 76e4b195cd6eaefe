package dev.lockin.os.domain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FocusPlanRulesTest {
    private val limited = "com.example.chat"
    private val game = "com.example.game"
    private val plan = FocusPlan(rules = mapOf(limited to AppLimit(weeklyOpens = 3)))

    @Test fun appOutOfWeeklyOpens() {
        val spent = FocusLedger(opens = mapOf(limited to 3))
        assertEquals("No opens left this week (3 of 3 used).", FocusPlanRules.reason(plan, spent, limited, false, 0L, false))
        // The app already let in keeps running on the open it used.
        assertNull(FocusPlanRules.reason(plan, spent, limited, false, 0L, true))
        assertNull(FocusPlanRules.reason(plan, FocusLedger(opens = mapOf(limited to 2)), limited, false, 0L, false))
    }

    @Test fun gameOverTheDailyBudget() {
        assertEquals("Today's 30-minute games budget is used up.", FocusPlanRules.reason(plan, FocusLedger(), game, true, 30 * 60_000L, true))
        assertNull(FocusPlanRules.reason(plan, FocusLedger(), game, true, 30 * 60_000L - 1, false))
    }

    @Test fun allowedApp() {
        assertNull(FocusPlanRules.reason(plan, FocusLedger(opens = mapOf(limited to 9)), "com.example.notes", false, 99 * 60_000L, false))
    }
}
