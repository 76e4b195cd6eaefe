/*
 * Names the categories an app can fall into; PolicyEngine.allowed() branches on Essential,
 * Academic, Travel and Custom, while Restricted goes straight to its access windows.
 */
package dev.lockin.os.domain;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppCategory {
    Essential,
    Academic,
    Travel,
    Restricted,
    Custom;
    
    private static final EnumEntries<AppCategory> $ENTRIES = EnumEntriesKt.enumEntries(values());
    
    AppCategory() {
    }
    
    @org.jetbrains.annotations.NotNull()
    public static kotlin.enums.EnumEntries<dev.lockin.os.domain.AppCategory> getEntries() {
        return $ENTRIES;
    }
}
