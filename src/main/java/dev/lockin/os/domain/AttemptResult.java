/*
 * Names four possible outcomes of an attempt, Correct, Incorrect, Skipped and HintAssisted; only
 * the enum and its entries list are defined here.
 */
package dev.lockin.os.domain;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AttemptResult {
    Correct,
    Incorrect,
    Skipped,
    HintAssisted;
    
    private static final EnumEntries<AttemptResult> $ENTRIES = EnumEntriesKt.enumEntries(values());
    
    AttemptResult() {
    }
    
    @org.jetbrains.annotations.NotNull()
    public static kotlin.enums.EnumEntries<dev.lockin.os.domain.AttemptResult> getEntries() {
        return $ENTRIES;
    }
}
