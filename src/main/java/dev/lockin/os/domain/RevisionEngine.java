/*
 * Spaced-repetition scheduling. nextStage moves a stage up by one on a correct answer, capped at
 * 4, and resets it to 0 on any other result. nextDue adds the interval for the given stage to a
 * start date.
 */
package dev.lockin.os.domain;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import kotlin.ranges.RangesKt;

public final class RevisionEngine {
    // Days until the next review, indexed by stage.
    private static final List<Long> intervals = Arrays.asList(1L, 3L, 7L, 15L, 30L);
    private static final int MAX_STAGE = 4;
    private static final int MIN_STAGE = 0;
    public static final RevisionEngine INSTANCE = new RevisionEngine();

    private RevisionEngine() {
        super();
    }

    public final LocalDate nextDue(LocalDate from, int stage, AttemptResult result) {
        // The stage is clamped into the table's range, so stage 7 uses 30 days and -1 uses 1 day.
        // Any result other than Correct schedules the review for the next day.
        long days = result == AttemptResult.Correct
                ? intervals.get(RangesKt.coerceIn(stage, MIN_STAGE, MAX_STAGE))
                : 1L;
        return from.plusDays(days);
    }

    public final int nextStage(int stage, AttemptResult result) {
        if (result == AttemptResult.Correct) {
            int next = stage + 1;
            if (next > MAX_STAGE) {
                return MAX_STAGE;
            }
            return next;
        }
        return MIN_STAGE;
    }
}
