/*
 * Validates an imported plan backup by throwing on the first problem found. The format version
 * must be 1, the plan must pass FocusPlanRules, rule and game lists and ledger maps are capped in
 * size, and ledger open counts and used times must lie in range. Day and week strings, when not
 * blank, must parse as ISO dates.
 */
package dev.lockin.os.domain;

import java.time.LocalDate;
import java.util.Arrays;

import kotlin.text.StringsKt;

public final class FocusPlanBackupRules {
    
    /** Checks that an imported plan backup is well-formed. */
    @org.jetbrains.annotations.NotNull()
    public static final dev.lockin.os.domain.FocusPlanBackupRules INSTANCE = new dev.lockin.os.domain.FocusPlanBackupRules();
    
    private FocusPlanBackupRules() {
        super();
    }
    
    /** Throws when the backup is not a valid plan backup. */
    public final void validate(@org.jetbrains.annotations.NotNull()
    dev.lockin.os.domain.FocusPlanBackup backup) {
        if (backup.getVersion() != 1) {
            throw new IllegalArgumentException("Unsupported app-limit backup format.");
        }
        FocusPlanRules.INSTANCE.validate(backup.getPlan());
        // These caps are checked only after FocusPlanRules validation, so that validation's errors
        // are reported first.
        if (backup.getPlan().getRules().size() > 2000 || backup.getPlan().getManualGames().size() > 2000) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        FocusLedger ledger = backup.getLedger();
        if (ledger.getOpens().size() > 5000 || ledger.getUsed().size() > 5000) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        for (Number count : ledger.getOpens().values()) {
            int opens = count.intValue();
            if (opens < 0 || opens > 1000000) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        // Used time per entry stays within one day.
        for (Number value : ledger.getUsed().values()) {
            long usedMs = value.longValue();
            if (usedMs < 0L || usedMs > 86400000L) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        for (String date : Arrays.asList(ledger.getDay(), ledger.getWeek())) {
            if (!StringsKt.isBlank(date)) {
                // The parsed value is unused; a string not in yyyy-MM-dd form makes parse throw a
                // DateTimeParseException, which rejects the backup.
                LocalDate.parse(date);
            }
        }
    }
}
