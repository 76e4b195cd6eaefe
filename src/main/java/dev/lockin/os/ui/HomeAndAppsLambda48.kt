/*
 * Holds one captured flag and dispatches invoke to one of seven content functions chosen by
 * classId, passing the flag first, then the Composer and changed flags from the call.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer

import kotlin.jvm.functions.Function2

// One class serves several composable lambdas capturing a flag; classId selects the call.
class HomeAndAppsLambda48(val flag: Boolean, val classId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Both casts run before the dispatch, so a wrong argument type fails whatever the classId. Any
     * classId outside 0 to 5, including a negative one, reaches syllabusFooterContent.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changedFlags = p2 as Int
        return when (classId) {
            0 -> homeAndAppsFlagContent(flag, composer, changedFlags)
            1 -> homeFeaturesFlagContent(flag, composer, changedFlags)
            2 -> studyHeaderContent(flag, composer, changedFlags)
            3 -> studyStatusContent(flag, composer, changedFlags)
            4 -> syllabusHeaderContent(flag, composer, changedFlags)
            5 -> syllabusStatusContent(flag, composer, changedFlags)
            else -> syllabusFooterContent(flag, composer, changedFlags)
        }
    }
}
