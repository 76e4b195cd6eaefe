/*
 * Defines nine string keys that identify screen widgets. It turns a key into a display title, an
 * outlined Material icon, or a default ordered layout for a route. The keys are plain strings, so
 * label and icon fall back instead of failing: an unknown key shows as its own text with the
 * generic Widgets icon. defaultFor picks one of two fixed key lists by an exact match on the route
 * name.
 */
package dev.lockin.os.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.AccessTimeKt;
import androidx.compose.material.icons.outlined.AppsKt;
import androidx.compose.material.icons.outlined.CheckCircleKt;
import androidx.compose.material.icons.outlined.DonutLargeKt;
import androidx.compose.material.icons.outlined.EditNoteKt;
import androidx.compose.material.icons.outlined.InsightsKt;
import androidx.compose.material.icons.outlined.PlayArrowKt;
import androidx.compose.material.icons.outlined.SearchKt;
import androidx.compose.material.icons.outlined.TimerKt;
import androidx.compose.material.icons.outlined.WidgetsKt;

import kotlin.collections.CollectionsKt;

/**
 * Each constant's value is the same as its own name.
 */
public final class ScreenWidget {
    @org.jetbrains.annotations.NotNull()
    public static final dev.lockin.os.ui.ScreenWidget INSTANCE = new ScreenWidget();
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String SEARCH = "SEARCH";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String EXAM_COUNTDOWN = "EXAM_COUNTDOWN";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String METRICS = "METRICS";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ACCOUNTABILITY = "ACCOUNTABILITY";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String TASKS = "TASKS";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String NOTES = "NOTES";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String READINESS = "READINESS";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String FOCUS_BTN = "FOCUS_BTN";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String PINNED = "PINNED";
    /**
     * Lists every constant once, in the order they are declared. A new key has to be added here
     * and also to label and icon. Otherwise label returns the raw key and icon the generic one.
     * Add it to defaultFor too if it should appear by default.
     */
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<java.lang.String> all = CollectionsKt.listOf(new String[]{"SEARCH",
            "EXAM_COUNTDOWN", "METRICS", "ACCOUNTABILITY", "TASKS", "NOTES", "READINESS", "FOCUS_BTN", "PINNED"});
    
    private ScreenWidget() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.String> getAll() {
        return all;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String label(@org.jetbrains.annotations.NotNull()
    java.lang.String key) {
        // A Java switch on a String compares hashCode and then equals, so matching is exact and
        // case-sensitive. For example, "tasks" matches no case and is returned unchanged. A null
        // key would throw NullPointerException despite the annotation.
        switch (key) {
            case "PINNED":
                return "Pinned App Shortcuts";
            case "SEARCH":
                return "Google Search & Lens";
            case "ACCOUNTABILITY":
                return "Daily Clock & Rank Quote";
            case "NOTES":
                return "Home / Screen Notes";
            case "TASKS":
                return "Today's Tasks & Targets";
            case "FOCUS_BTN":
                return "Start Focus Session Button";
            case "EXAM_COUNTDOWN":
                return "Exam Countdown & Daily Quota";
            case "METRICS":
                return "Today's Metrics (Completion Rings)";
            case "READINESS":
                return "JEE Main 2027 Readiness";
            default:
                break;
        }
        // Any key outside all comes back as it was given, so callers always receive non-null text.
        return key;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.compose.ui.graphics.vector.ImageVector icon(@org.jetbrains.annotations.NotNull()
    java.lang.String key) {
        // Matching here works the same way as in label: exact and case-sensitive.
        switch (key) {
            case "PINNED":
                return AppsKt.getApps(Icons.Outlined.INSTANCE);
            case "SEARCH":
                return SearchKt.getSearch(Icons.Outlined.INSTANCE);
            case "ACCOUNTABILITY":
                return AccessTimeKt.getAccessTime(Icons.Outlined.INSTANCE);
            case "NOTES":
                return EditNoteKt.getEditNote(Icons.Outlined.INSTANCE);
            case "TASKS":
                return CheckCircleKt.getCheckCircle(Icons.Outlined.INSTANCE);
            case "FOCUS_BTN":
                return PlayArrowKt.getPlayArrow(Icons.Outlined.INSTANCE);
            case "EXAM_COUNTDOWN":
                return TimerKt.getTimer(Icons.Outlined.INSTANCE);
            case "METRICS":
                return DonutLargeKt.getDonutLarge(Icons.Outlined.INSTANCE);
            case "READINESS":
                return InsightsKt.getInsights(Icons.Outlined.INSTANCE);
            default:
                break;
        }
        // The generic Widgets icon covers every unmatched key, so this method never returns null.
        return WidgetsKt.getWidgets(Icons.Outlined.INSTANCE);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<java.lang.String> defaultFor(@org.jetbrains.annotations.NotNull()
    java.lang.String route) {
        // Only the exact string "home" gets the full list. "Home", or any other route, gets the
        // five-key list below.
        if (route.equals("home")) {
            // Eight keys: every entry of all except PINNED, in the same order. A new list is built
            // on each call.
            return CollectionsKt.listOf(new String[]{"SEARCH", "EXAM_COUNTDOWN", "METRICS", "ACCOUNTABILITY", "TASKS",
                    "NOTES", "READINESS", "FOCUS_BTN"});
        }
        // Five keys for every other route. METRICS, ACCOUNTABILITY, READINESS and FOCUS_BTN are
        // left out, and PINNED appears only in this list. The order differs from all: PINNED comes
        // before NOTES and TASKS.
        return CollectionsKt.listOf(new String[]{"SEARCH", "EXAM_COUNTDOWN", "PINNED", "NOTES", "TASKS"});
    }
}
