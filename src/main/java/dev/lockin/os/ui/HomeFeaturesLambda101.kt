/*
 * Composable callback that keeps the values a column body needs in six loosely typed slots. When
 * Compose calls it with a ColumnScope, a Composer and change flags, it casts the slots back and
 * calls one of six column-content functions. The kind, fixed at construction, decides which body
 * runs and so what each slot holds. Four constructors set kind themselves; the fifth takes kind as
 * a parameter and is the only way to reach kinds 0 and 4.
 */
package dev.lockin.os.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import dev.lockin.os.AndroidGateway
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage
import dev.lockin.os.data.ScheduleWindow
import dev.lockin.os.data.WakeAlarm

/** Forwards to one of several composable bodies, chosen by [kind]; each constructor fixes the kind. */
class HomeFeaturesLambda101 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Constructors produce 0 to 5; invoke sends any value outside 0 to 4 to the syllabus body.
     */
    val kind: Int
    /**
     * target, owner, helper and extra change meaning with kind; for example, owner is cast to
     * LockinViewModel for every kind except 2, where it is a State.
     */
    val target: Any?
    val owner: Any?
    val helper: Any?
    val state: MutableState<*>
    val extra: Any?

    constructor(
        context: Context,
        launcher: ManagedActivityResultLauncher<*, *>,
        valueState: State<*>,
        intervalState: MutableIntState,
        otherState: MutableState<*>,
    ) {
        kind = 2
        helper = context
        target = launcher
        owner = valueState
        extra = intervalState
        state = otherState
    }

    /**
     * If a slot holds the wrong type for the stored kind, ClassCastException is thrown here, when
     * the body is composed, not at construction.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = when (kind) {
        0 -> wakeAlarmColumnContent(
            target as WakeAlarm, owner as LockinViewModel, helper as Context, state, extra as MutableState<*>,
            scope as ColumnScope, composer as Composer, changed as Int,
        )
        1 -> homePageColumnContent(
            target as HomePage, owner as LockinViewModel, state, extra as MutableState<*>, helper as MutableState<*>,
            scope as ColumnScope, composer as Composer, changed as Int,
        )
        // Reads back the slots exactly as the launcher constructor filled them: helper is the
        // Context, target the launcher, owner the State, extra the MutableIntState.
        2 -> settingsLauncherColumnContent(
            helper as Context, target as ManagedActivityResultLauncher<*, *>, owner as State<*>,
            extra as MutableIntState, state, scope as ColumnScope, composer as Composer, changed as Int,
        )
        3 -> settingsLaunchersColumnContent(
            target as ManagedActivityResultLauncher<*, *>, extra as ManagedActivityResultLauncher<*, *>,
            owner as LockinViewModel, helper as Context, state, scope as ColumnScope, composer as Composer,
            changed as Int,
        )
        4 -> scheduleWindowColumnContent(
            target as ScheduleWindow, owner as LockinViewModel, helper as AndroidGateway, state,
            extra as MutableState<*>, scope as ColumnScope, composer as Composer, changed as Int,
        )
        else -> studySyllabusColumnContent(
            owner as LockinViewModel, state, extra as MutableState<*>, target as State<*>, helper as MutableState<*>,
            scope as ColumnScope, composer as Composer, changed as Int,
        )
    }

    /**
     * For kind 0 this expects a WakeAlarm target and a Context helper, and for kind 4 a
     * ScheduleWindow target and an AndroidGateway helper; in both cases otherState lands in extra.
     */
    constructor(
        kind: Int,
        state: MutableState<*>,
        otherState: MutableState<*>,
        model: LockinViewModel,
        target: Any?,
        helper: Any?,
    ) {
        this.kind = kind
        this.target = target
        owner = model
        this.helper = helper
        this.state = state
        extra = otherState
    }

    constructor(
        launcher: ManagedActivityResultLauncher<*, *>,
        otherLauncher: ManagedActivityResultLauncher<*, *>,
        model: LockinViewModel,
        context: Context,
        state: MutableState<*>,
    ) {
        kind = 3
        target = launcher
        extra = otherLauncher
        owner = model
        helper = context
        this.state = state
    }

    constructor(
        state: MutableState<*>,
        otherState: MutableState<*>,
        thirdState: MutableState<*>,
        model: LockinViewModel,
        page: HomePage,
    ) {
        kind = 1
        target = page
        owner = model
        this.state = state
        extra = otherState
        helper = thirdState
    }

    constructor(
        model: LockinViewModel,
        state: MutableState<*>,
        otherState: MutableState<*>,
        valueState: State<*>,
        thirdState: MutableState<*>,
    ) {
        kind = 5
        owner = model
        this.state = state
        extra = otherState
        target = valueState
        helper = thirdState
    }
}
