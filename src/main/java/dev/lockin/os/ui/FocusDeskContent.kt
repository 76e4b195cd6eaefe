/*
 * Bundles six composable bodies behind one Function2. Three values are captured at construction,
 * and invoke() receives the Composer and the Int that Compose passes to composable lambdas. It
 * casts everything and forwards the captured values first, then p1 and p2, to the body picked by
 * classId. The captured values must match the chosen id's types, or invoke() throws when it casts
 * them.
 */
package dev.lockin.os.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.SessionDetail
import dev.lockin.os.data.SyllabusUnit

// Emits the composable content selected by classId with the three captured values.
class FocusDeskContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val classId: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? = when (classId) {
        // Ids 0 to 4 pick a named body; every other id, negative ones included, runs
        // studyStateContent, whose casts need three MutableState values.
        0 -> sessionDetailContent(
            first as LockinViewModel,
            second as FocusSession,
            third as SessionDetail,
            p1 as Composer,
            p2 as Int
        )

        1 -> focusDeskStateContent(
            first as State<*>,
            second as MutableState<*>,
            third as State<*>,
            p1 as Composer,
            p2 as Int
        )

        2 -> libraryItemContent(
            first as Context,
            second as String,
            third as MutableState<*>,
            p1 as Composer,
            p2 as Int
        )

        3 -> settingsContent(
            first as LockinViewModel,
            second as Context,
            third as MutableState<*>,
            p1 as Composer,
            p2 as Int
        )

        4 -> syllabusUnitContent(
            first as LockinViewModel,
            second as SyllabusUnit,
            third as MutableState<*>,
            p1 as Composer,
            p2 as Int
        )

        else -> studyStateContent(
            first as MutableState<*>,
            second as MutableState<*>,
            third as MutableState<*>,
            p1 as Composer,
            p2 as Int
        )
    }
}
