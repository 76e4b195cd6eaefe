package dev.lockin.os.domain;

import java.util.Locale;
import java.util.regex.Pattern;

public final class EnginesKt {
    
    /** Formats a duration in whole seconds as a `HH:mm:ss` label. */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String secondsLabel(long seconds) {
        // Hours are not wrapped at 24, so 90061 gives "25:01:01".
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600,
                seconds / 60 % 60, seconds % 60);
    }
    
    /** For camelCase statuses, e.g. `repeatLater` -> `repeat Later`. */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String prettyStatus(@org.jetbrains.annotations.NotNull()
    java.lang.String value) {
        // Only a lowercase letter followed by an uppercase one is split, so "HTTPError" stays
        // unchanged.
        return Pattern.compile("([a-z])([A-Z])").matcher(value).replaceAll("$1 $2");
    }
}
