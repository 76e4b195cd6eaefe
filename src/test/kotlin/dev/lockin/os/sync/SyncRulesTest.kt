package dev.lockin.os.sync

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SyncRulesTest {
    private val rules = SyncRules.INSTANCE

    @Test fun remoteRowIsAdoptedOnlyWhenFurtherAlong() {
        // Learning at 50% (0.5) loses to Understood (floor 0.6).
        assertTrue(rules.shouldAdoptRemote("Learning", 50, "Understood", 0))
        assertFalse(rules.shouldAdoptRemote("Understood", 0, "Learning", 50))
        // Equal scores: the further status wins, and an equal one keeps the local row.
        assertTrue(rules.shouldAdoptRemote("NotStarted", 100, " Completed ", 0))
        assertFalse(rules.shouldAdoptRemote("Strong", 0, "completed", 0))
        // Percentages are clamped, and unknown statuses count from the percentage alone.
        assertFalse(rules.shouldAdoptRemote("Understood", 100, "mystery", 150))
        assertTrue(rules.shouldAdoptRemote("mystery", 20, "Learning", -5))
    }
}
