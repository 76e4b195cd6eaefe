/*
 * Checks RevisionEngine's stage steps and due dates, and ReadinessEngine's weighted score and
 * confidence label. The readiness input is an Evidence made of a theory fraction and four lists of
 * attempt results. Each assertion pins one case, so changing a weight, interval or threshold in
 * either engine breaks a specific line here.
 */
package dev.lockin.os.domain

import dev.lockin.os.domain.AttemptResult.Correct
import dev.lockin.os.domain.AttemptResult.Incorrect
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate

class StudyEnginesTest {
    @Test fun revisionStageAndDueDate() {
        val revision = RevisionEngine.INSTANCE
        val from = LocalDate.of(2024, 1, 1)
        // A correct answer moves stage 2 up one, while stage 4 stays at 4. A hint-assisted answer
        // drops stage 3 to 0.
        assertEquals(3, revision.nextStage(2, Correct))
        assertEquals(4, revision.nextStage(4, Correct))
        assertEquals(0, revision.nextStage(3, AttemptResult.HintAssisted))
        // Due dates count from the start date: stage 2 correct gives 7 days, stage 9 correct gives
        // 30 days, and an incorrect answer at stage 4 gives 1 day.
        assertEquals(LocalDate.of(2024, 1, 8), revision.nextDue(from, 2, Correct))
        assertEquals(LocalDate.of(2024, 1, 31), revision.nextDue(from, 9, Correct))
        assertEquals(LocalDate.of(2024, 1, 2), revision.nextDue(from, 4, Incorrect))
    }

    @Test fun readinessScoreAndConfidenceFromEvidence() {
        val engine = ReadinessEngine.INSTANCE
        fun results(correct: Int, wrong: Int) = List(correct) { Correct } + List(wrong) { Incorrect }
        // Theory 0.5 * 0.2, practice 0.8 accuracy * 10/20 volume * 0.2, PYQ 1.0 * 0.3.
        val medium = engine.calculate(Evidence(0.5, results(8, 2), results(15, 0), emptyList(), emptyList()))
        assertEquals(48.0, medium.score, 1e-9)
        assertEquals("Medium", medium.confidence)
        // Theory is clamped to 1 and revision adds to the score but not to the confidence count.
        val theoryOnly = engine.calculate(Evidence(1.5, emptyList(), emptyList(), emptyList(), results(5, 0)))
        assertEquals(30.0, theoryOnly.score, 1e-9)
        assertEquals("Unassessed", theoryOnly.confidence)
        // Fourteen attempts in the fourth list give Low. The Medium case above counts 25 results
        // and the High one 50, with revision left out.
        assertEquals("Low", engine.calculate(Evidence(0.0, emptyList(), emptyList(), results(0, 14), emptyList())).confidence)
        val high = engine.calculate(Evidence(1.0, results(20, 0), results(15, 0), results(15, 0), results(5, 0)))
        assertEquals(100.0, high.score, 1e-9)
        assertEquals("High", high.confidence)
    }
}
