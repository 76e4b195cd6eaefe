/*
 * Tests UnlockRules, which checks the written reason for an unlock request before its settings.
 * Texts are built from fixed sentences stating a purpose, a cost and a return plan. They are
 * padded with generated words so each check can be reached on its own.
 */
package dev.lockin.os.domain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UnlockRulesTest {
    /**
     * filler picks three of these sixteen distinct syllables from the base-16 digits of the index,
     * so indexes below 4096 give distinct words; text uses indexes 0 to 509.
     */
    private val syllables = listOf("ka", "lo", "mi", "ne", "po", "ru", "sa", "te", "vi", "zo", "ba", "de", "fu", "ga", "hi", "jo")

    /** Distinct made-up words in sentences of twelve, so nothing repeats. */
    private fun filler(from: Int, count: Int) = (from until from + count)
        .map { syllables[it % 16] + syllables[it / 16 % 16] + syllables[it / 256 % 16] + "n" }
        .chunked(12).joinToString(" ") { it.joinToString(" ") + "." }

    private val purpose = "I need the delivery app because my order has a problem and I will check the message. "
    private val cost = "I could cook at home instead, and the cost would hurt my budget. "
    private val back = "I will close it and return to my desk in 10 minutes. "
    /**
     * Each of the three paragraphs carries 170 generated words. An empty returnPlan still leaves
     * 540 words, so only the missing return time fails.
     */
    private fun text(returnPlan: String = back) =
        purpose + filler(0, 170) + "\n\n" + cost + filler(170, 170) + "\n\n" + returnPlan + filler(340, 170)

    @Test fun justificationNeedsLengthAndEveryExplanation() {
        assertNull(UnlockRules.validateJustification(text()))
        assertEquals(
            "State when you will close the app and return: include a duration such as five minutes or a clock time such as 18:30.",
            UnlockRules.validateJustification(text(returnPlan = "")),
        )
        // purpose holds 17 words and cost holds 13, which gives the 30 in the message.
        assertEquals(
            "Write at least 500 legitimate words explaining your reason (30 / 500).",
            UnlockRules.validateJustification(purpose + cost),
        )
        // Thirty repeats clear the length, yet they hold only the distinct words of the three
        // sentences.
        val looped = (purpose + cost + back).repeat(30)
        assertEquals("Not enough unique words (31 / 100 required). Avoid repeating the same words.", UnlockRules.validateJustification(looped))
    }

    @Test fun requestSettingsAreCheckedAfterTheJustification() {
        val ok = text()
        assertNull(UnlockRules.validate(ok, 10, true, 2, 0L, 60_000L))
        // An empty text with every setting also wrong reports only the word count, because the
        // justification is checked first.
        assertEquals("Write at least 500 legitimate words explaining your reason (0 / 500).", UnlockRules.validate("", 20, false, 3, 0L, 0L))
        assertEquals("Choose 5, 10 or 15 minutes.", UnlockRules.validate(ok, 20, true, 0, 0L, 60_000L))
        assertEquals("Acknowledge that access is temporary.", UnlockRules.validate(ok, 5, false, 0, 0L, 60_000L))
        assertEquals("Today's three access requests have been used.", UnlockRules.validate(ok, 5, true, 3, 0L, 60_000L))
        assertEquals("Wait for the 60-second cooldown to finish.", UnlockRules.validate(ok, 5, true, 0, 1L, 60_000L))
    }
}
