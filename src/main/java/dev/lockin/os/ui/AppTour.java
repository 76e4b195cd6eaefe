/*
 * Holds the fixed script of eleven screen-tour steps, built once when the class loads and returned
 * unchanged by getSteps. Each step gives an id and a screen name, then a title, an explanation and
 * a "Try it" prompt. Some steps also give a Home widget key or an event name. Four steps give a
 * widget key, all on the Home screen. Four give an event name. The rest leave those slots null.
 */
package dev.lockin.os.ui;

import kotlin.collections.CollectionsKt;

/**
 * The widget keys in steps are plain string literals equal to ScreenWidget's constants
 * (EXAM_COUNTDOWN, METRICS, TASKS, NOTES). Renaming a constant there does not update them here.
 * Three of the four widget steps use "widget_" plus the key as their id; the countdown step uses
 * "exam_days".
 */
public final class AppTour {
    /**
     * This is the only instance, because the constructor below is private. Since steps is static,
     * every access reaches the same list whichever way it is made.
     */
    @org.jetbrains.annotations.NotNull()
    public static final dev.lockin.os.ui.AppTour INSTANCE = new AppTour();
    // A null widget key or event is TourStep's default: the step has none.
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<dev.lockin.os.ui.TourStep> steps = CollectionsKt.listOf(new TourStep[]{
            new TourStep("exam_days", "Home",
            "Your exam countdown",
            "This is the number of days until your saved exam date. The quota below uses remaining preparation; it is a planning estimate.",
            "Try it: tap the calendar pencil to check your exam name and date, then save or cancel.", "EXAM_COUNTDOWN",
            null),
            new TourStep("widget_METRICS", "Home", "Understand your completion rings",
            "The rings summarise syllabus, today's targets and saved study. Completing real work updates these values.",
            "Try it: inspect a ring and its label. Return here to continue.", "METRICS", null),
            new TourStep("widget_TASKS", "Home", "Add today's first task",
            "Keep today's list small and specific. Checking a completed task updates the target-completion ring.",
            "Try it: type one real task, tap Add, then tick it only when finished.", "TASKS", "task_added"),
            new TourStep("widget_NOTES", "Home", "Keep a note on Home",
            "Use this space for a reminder or a formula. Your home layout can be rearranged by long-pressing a widget.",
            "Try it: edit a note. To explore layouts, long-press a widget and use its move controls; changes are real.",
            "NOTES", null),
            new TourStep("study_start", "Study", "Start a study session",
            "Choose theory or questions in Quick Study. Question sessions record a split when you mark a question solved, plus an average solving time.",
            "Try it: open Quick Study and inspect the options. Starting a session is optional; cancel to leave history unchanged.",
            null, null),
            new TourStep("syllabus_search", "Syllabus", "Find and update a chapter",
            "Search chapters or subtopics, open a result and record the work you actually completed. Readiness considers practice and other saved evidence.",
            "Try it: search for a chapter, then inspect its status controls. Saved progress changes are real.", null,
            "syllabus_searched"),
            new TourStep("apps_search", "Apps", "Control app access",
            "Choose apps for weekly opening allowances, daily timers or a full block. Unselected apps stay unlimited. Games share a daily budget of at most 30 minutes.",
            "Try it: search for an app and open Configure. Read the limit rules before saving.", null, "apps_searched"),
            new TourStep("library_import", "Library", "Import your study PDFs",
            "Select a subject, then Import PDF opens Android's document picker. The PDF is copied into your offline library.",
            "Try it: choose a PDF under 50 MB, or cancel the picker. Tap Continue reading after import.", null,
            "pdf_imported"),
            new TourStep("analytics_chart", "Analytics", "Read your daily graphs",
            "Axes show dates and completion percentages. Saved days appear as points; missing history appears as gaps.",
            "Try it: tap a date on the graph for exact values. Scroll down for study minutes and more detail.", null,
            null),
            new TourStep("alarm_add", "Alarms", "Set a recurring wake-up alarm",
            "Choose alarm days and sound, and check required permissions. Scheduled alarms use the math-dismissal flow.",
            "Try it: open Add Alarm and inspect the options. Cancel if only exploring. Test Alarm Now has an Exit button.",
            null, null),
            new TourStep("nav_More", "Home", "Find the rest of your tools",
            "More opens Formulas, Library, Weekly review, Settings and setup. Formulas work outside study. Emergency access and breaks belong inside Study.",
            "Try it: open More and explore. Close sheets to return. Replay from Settings > Restart Interactive Screen Tour.",
            null, null)});
    
    /**
     * Private, so no second instance can be made and INSTANCE stays the single entry point.
     */
    private AppTour() {
        super();
    }
    
    /**
     * Returns the one list built at class load, in declaration order, and every caller gets that
     * same instance. Only the "widget_TASKS" step has both a widget key and an event.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<dev.lockin.os.ui.TourStep> getSteps() {
        // Limits quoted in the step text, such as the 30-minute game budget and the 50 MB PDF
        // size, are only prose shown to the user. Nothing in this class checks them, so changing
        // the real limits elsewhere leaves this text stale until it is edited too.
        return steps;
    }
}
