/*
 * Packs 25 handlers, ids 0 to 23 plus a fallback, into one Function0 object. The constructor keeps
 * three untyped values and an id, and invoke() casts those values to the types the chosen handler
 * takes and then calls it. Whoever builds an instance must put the right types in the right slots
 * for its id, because nothing is checked until invoke() runs. The references are stored, not
 * copied, so state objects passed in stay shared with their creator, and each call sees their
 * current values.
 */
package dev.lockin.os.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.HomePage
import dev.lockin.os.data.Revision
import dev.lockin.os.data.ScheduleWindow
import dev.lockin.os.data.SessionDetail
import dev.lockin.os.data.SyllabusUnit
import dev.lockin.os.data.Target
import dev.lockin.os.data.Topic
import dev.lockin.os.data.TopicProgress
import dev.lockin.os.data.WakeAlarm
import java.time.LocalDate

// Runs the no-argument action selected by classId with the three captured values.
class FocusDeskActions(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val classId: Int
) : Function0<Any?> {
    /**
     * Each branch casts first, second and third in turn before it calls the handler. A null or
     * wrong-typed value throws at the first bad cast, and the handler never runs. Casts such as
     * MutableState<*> check only the outer type, not the value the state holds.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> onSessionDetailAction(
            first as LockinViewModel,
            second as FocusSession,
            third as SessionDetail
        )

        // The String comes from the first slot but is passed last, after the two states, so slot
        // order and parameter order differ for this id.
        1 -> {
            val text = first as String
            onFormulaAction(
                second as MutableState<*>,
                third as MutableState<*>,
                text
            )
        }

        2 -> onHomeRowAction(
            first as RowScope,
            second as Context,
            third as MutableState<*>
        )

        3 -> onHomePageContextAction(
            first as LockinViewModel,
            second as HomePage,
            third as Context
        )

        4 -> onTourAction(
            first as LockinViewModel,
            second as TourState,
            third as MutableState<*>
        )

        // Ids 5 and 20 need MutableIntState and MutableFloatState instances, not just any
        // MutableState holding a number; a value that does not implement those interfaces fails
        // the cast.
        5 -> onHomeCounterAction(
            first as Context,
            second as MutableIntState,
            third as MutableIntState
        )

        6 -> onHomePageTextAction(
            first as LockinViewModel,
            second as HomePage,
            third as String
        )

        7 -> onWakeAlarmEditAction(
            first as WakeAlarm,
            second as MutableState<*>,
            third as MutableState<*>
        )

        8 -> onWakeAlarmAction(
            first as LockinViewModel,
            second as Context,
            third as WakeAlarm
        )

        9 -> onHomeNoteAction(
            first as LockinViewModel,
            second as HomePage,
            third as MutableState<*>
        )

        10 -> onLibraryItemAction(
            first as Context,
            second as String,
            third as MutableState<*>
        )

        // Function1<*, *> is checked only as a one-argument function, here and in ids 18 and 19;
        // its parameter and result types are not verified.
        11 -> onLibraryCallbackAction(
            first as LockinViewModel,
            second as Context,
            third as Function1<*, *>
        )

        12 -> onProfileColumnAction(
            first as ColumnScope,
            second as Context,
            third as MutableState<*>
        )

        13 -> onAnalyticsDateAction(
            first as LocalDate,
            second as MutableState<*>,
            third as MutableState<*>
        )

        14 -> onRevisionAction(
            first as LockinViewModel,
            second as Revision,
            third as MutableState<*>
        )

        15 -> onSettingsAction(
            first as LockinViewModel,
            second as Context,
            third as MutableState<*>
        )

        16 -> onScheduleWindowEditAction(
            first as ScheduleWindow,
            second as MutableState<*>,
            third as MutableState<*>
        )

        17 -> onStudyAction(
            first as LockinViewModel,
            second as MutableState<*>,
            third as MutableState<*>
        )

        18 -> onSyllabusUnitSelect(
            first as Function1<*, *>,
            second as SyllabusUnit,
            third as MutableState<*>
        )

        19 -> onTopicSelect(
            first as Function1<*, *>,
            second as Topic,
            third as MutableState<*>
        )

        20 -> onTopicProgressSlider(
            first as LockinViewModel,
            second as TopicProgress,
            third as MutableFloatState
        )

        21 -> onTopicProgressAction(
            first as LockinViewModel,
            second as TopicProgress,
            third as MutableState<*>
        )

        22 -> onTargetEditAction(
            first as Target,
            second as MutableState<*>,
            third as MutableState<*>
        )

        // Id 23 is the last explicit case. Any other id, such as 24 or -1, is not rejected but
        // runs onWellbeingSessionAction, whose casts then decide whether invoke() throws.
        23 -> onSyllabusUnitAction(
            first as LockinViewModel,
            second as SyllabusUnit,
            third as MutableState<*>
        )

        else -> onWellbeingSessionAction(
            first as LockinViewModel,
            second as FocusSession,
            third as Function0<*>
        )
    }
}
