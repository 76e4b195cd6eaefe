package dev.lockin.os.domain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

// Weekly opens and an unlimited app are taken through the app by SetupWizardTest and BlockingTest.
class FocusPlanRulesTest {
    @Test fun gameOverTheDailyBudget() {
        val game = "com.example.game"
        assertEquals("Today's 30-minute games budget is used up.", FocusPlanRules.reason(FocusPlan(), FocusLedger(), game, true, 30 * 60_000L, true))
        assertNull(FocusPlanRules.reason(FocusPlan(), FocusLedger(), game, true, 30 * 60_000L - 1, false))
    }
}
