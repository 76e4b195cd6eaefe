/*
 * Turns study evidence into a 0–100 readiness score with a confidence label, and measures what
 * share of a required topic set has been completed. calculate blends a clamped theory value with
 * four attempt-based parts. Each part comes from component, which multiplies independentAccuracy
 * by a volume factor capped at 1. The engine keeps no state and is reached through INSTANCE.
 */
package dev.lockin.os.domain;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class ReadinessEngine {
    /**
     * The five weights add up to 1.0 (0.2+0.2+0.3+0.2+0.1). With theory clamped and each component
     * within 0..1, the final score stays within 0..100.
     */
    private static final double THEORY_W = 0.2;
    private static final double PRACTICE_W = 0.2;
    private static final double PYQ_W = 0.3;
    private static final double MOCK_W = 0.2;
    private static final double REVISION_W = 0.1;
    public static final ReadinessEngine INSTANCE = new ReadinessEngine();

    private ReadinessEngine() {
        super();
    }

    // Accuracy, scaled down while fewer than the target number of attempts exist.
    private static double component(List<? extends AttemptResult> attempts, int target) {
        double accuracy = INSTANCE.independentAccuracy(attempts);
        // Volume factor: for example, 10 practice attempts against a target of 20 gives 0.5, which
        // halves the accuracy. 30 attempts gives 1.5, which is capped at 1.0.
        double volume = (double) attempts.size() / target;
        return accuracy * (volume > 1.0 ? 1.0 : volume);
    }

    private final double independentAccuracy(List<? extends AttemptResult> attempts) {
        if (attempts.isEmpty()) {
            return 0.0;
        }
        int correct = 0;
        for (AttemptResult result : attempts) {
            if (result == AttemptResult.Correct) {
                correct++;
            }
        }
        return (double) correct / attempts.size();
    }

    public final Readiness calculate(Evidence evidence) {
        // Revision attempts are left out of this total, so confidence reflects only practice, PYQ
        // and mock volume.
        int total = evidence.getPractice().size() + evidence.getPyq().size() + evidence.getMock().size();
        double score = (RangesKt.coerceIn(evidence.getTheory(), 0.0, 1.0) * THEORY_W
                + component(evidence.getPractice(), 20) * PRACTICE_W
                + component(evidence.getPyq(), 15) * PYQ_W
                + component(evidence.getMock(), 10) * MOCK_W
                + component(evidence.getRevision(), 5) * REVISION_W) * 100;
        // For example, a total of 14 gives "Low", 15 gives "Medium" and 50 gives "High".
        String confidence = total == 0 ? "Unassessed" : total < 15 ? "Low" : total < 50 ? "Medium" : "High";
        return new Readiness(score, confidence);
    }

    /**
     * Returns null for an empty required set, so callers can tell "nothing required" from 0%.
     * retainAll drops completed entries outside required, and the set collapses duplicates. For
     * example, completed [a, a, x] with required {a, b} gives 50.0.
     */
    public final Double coverage(List<String> completed, Set<String> required) {
        if (required.isEmpty()) {
            return null;
        }
        Set<String> covered = CollectionsKt.toMutableSet(completed);
        covered.retainAll(required);
        return covered.size() * 100.0 / required.size();
    }
}
