/*
 * Decides whether an app may be opened now from its category, a temporary grant expiry and the
 * app's access windows.
 */
package dev.lockin.os.domain;

import java.util.List;

/** Pure app-access policy logic. */
public final class PolicyEngine {
    @org.jetbrains.annotations.NotNull()
    public static final dev.lockin.os.domain.PolicyEngine INSTANCE = new dev.lockin.os.domain.PolicyEngine();
    
    private PolicyEngine() {
        super();
    }
    
    public final boolean allowed(@org.jetbrains.annotations.NotNull()
    dev.lockin.os.domain.PolicyInput input, @org.jetbrains.annotations.NotNull()
    java.time.ZonedDateTime now, boolean travelAllowed) {
        // Order matters: Essential passes first, then any unexpired grant, with expiry in epoch ms
        // later than now, passes whatever the category, so a Travel app with travel off is allowed
        // while its grant lasts.
        if (input.getCategory() == AppCategory.Essential) {
            return true;
        }
        if (input.getExpiresAt() > now.toInstant().toEpochMilli()) {
            return true;
        }
        if (input.getCategory() == AppCategory.Academic) {
            return true;
        }
        if (input.getCategory() == AppCategory.Travel) {
            return travelAllowed;
        }
        // A Custom app not marked allowed, like a Restricted one, falls through to its windows;
        // any window containing now allows it, and an empty window list denies.
        if (input.getCategory() == AppCategory.Custom && input.getCustomAllowed()) {
            return true;
        }
        List<AccessWindow> windows = input.getWindows();
        for (AccessWindow window : windows) {
            if (window.contains(now)) {
                return true;
            }
        }
        return false;
    }
}
