package dev.lockin.os.domain;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * prettyStatus turns names like NotStarted into "Not Started".
 */
public enum LearningStatus {
    NotStarted,
    Learning,
    Understood,
    Practised,
    Strong;
    
    private static final EnumEntries<LearningStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());
    
    LearningStatus() {
    }
    
    @org.jetbrains.annotations.NotNull()
    public static kotlin.enums.EnumEntries<dev.lockin.os.domain.LearningStatus> getEntries() {
        return $ENTRIES;
    }
}
