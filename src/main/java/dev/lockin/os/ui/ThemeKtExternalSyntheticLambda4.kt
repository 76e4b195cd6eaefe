/*
 * Wraps a single String so it can be passed where a Function2 taking a Composer and an Int is
 * expected, then routes it to one of twenty-one functions chosen by switching_field. Each target
 * receives the same three arguments in the same order: the text, the Composer cast from p1 and the
 * Int cast from p2. Nothing else is captured, so two instances with equal text differ only in
 * their index.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer

// switching_field selects which captured lambda body invoke() runs.
class ThemeKtExternalSyntheticLambda4(val text: String, val switching_field: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Indices 0 through 19 each map to exactly one target. 20 and every other value outside 0 to
     * 19, including negatives, fall to the last StudyAndSyllabus function.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (switching_field) {
        0 -> ThemeKt.`OpenCalendar$lambda$5`(text, p1 as Composer, p2 as Int)
        1 -> AppAccessContentKt.`AppAccessContent$lambda$1`(text, p1 as Composer, p2 as Int)
        // Indices 2 and 3 both go to FocusDeskScreen and differ only in which nested function
        // receives the text.
        2 -> FocusDeskKt.`FocusDeskScreen$lambda$10$lambda$8`(text, p1 as Composer, p2 as Int)
        3 -> FocusDeskKt.`FocusDeskScreen$lambda$12$lambda$11`(text, p1 as Composer, p2 as Int)
        4 -> FormulaDrawerKt.`FormulaDrawer$lambda$1`(text, p1 as Composer, p2 as Int)
        5 -> HomeFeaturesKt.`HomeTab$lambda$27`(text, p1 as Composer, p2 as Int)
        6 -> HomeFeaturesKt.`HomeFeatures$lambda$144$lambda$143`(text, p1 as Composer, p2 as Int)
        7 -> LibraryAndSearchKt.`LibraryAndSearchScreen$lambda$2`(text, p1 as Composer, p2 as Int)
        8 -> LibraryAndSearchKt.`LibraryAndSearchScreen$lambda$96$lambda$94`(text, p1 as Composer, p2 as Int)
        9 -> QuickStudyStartDialogKt.`QuickStudyStartDialog$lambda$1`(text, p1 as Composer, p2 as Int)
        10 -> ReleaseNotesKt.`ReleaseNotesSheet$lambda$4`(text, p1 as Composer, p2 as Int)
        // Indices 11 to 13 are three distinct SchedulesAndSettingsScreen functions with the same
        // signature. Swapping them changes which one receives the text without causing any cast or
        // type error.
        11 -> SchedulesAndSettingsKt.`SchedulesAndSettingsScreen$lambda$2$lambda$17`(text, p1 as Composer, p2 as Int)
        12 -> SchedulesAndSettingsKt.`SchedulesAndSettingsScreen$lambda$2$lambda$47`(text, p1 as Composer, p2 as Int)
        13 -> SchedulesAndSettingsKt.`SchedulesAndSettingsScreen$lambda$2$lambda$51`(text, p1 as Composer, p2 as Int)
        14 -> ScreenWidgetsKt.`ScreenWidgetsScreen$lambda$0$lambda$28`(text, p1 as Composer, p2 as Int)
        15 -> ScreenWidgetsKt.`ScreenWidgetsScreen$lambda$13$lambda$12`(text, p1 as Composer, p2 as Int)
        16 -> ScreenWidgetsKt.`ScreenWidgetsScreen$lambda$20$lambda$19`(text, p1 as Composer, p2 as Int)
        // Indices 17 to 19 and the fallback all go to StudyAndSyllabusScreen functions, so an
        // out-of-range index still lands on that screen.
        17 -> StudyAndSyllabusKt.`StudyAndSyllabusScreen$lambda$5`(text, p1 as Composer, p2 as Int)
        18 -> StudyAndSyllabusKt.`StudyAndSyllabusScreen$lambda$82$lambda$44$lambda$43`(text, p1 as Composer, p2 as Int)
        19 -> StudyAndSyllabusKt.`StudyAndSyllabusScreen$lambda$82$lambda$50$lambda$49`(text, p1 as Composer, p2 as Int)
        else -> StudyAndSyllabusKt.`StudyAndSyllabusScreen$lambda$82$lambda$57$lambda$56`(text, p1 as Composer, p2 as Int)
    }
}
