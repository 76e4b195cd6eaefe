package dev.lockin.os.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Density
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.FocusSession

// Shared holder for several two-argument lambdas; classId picks the body to run.
class ViewModelContentLambda private constructor(
    val classId: Int,
    val vm: LockinViewModel,
    val sess: Any?,
    val boxOpen: Any?,
    val pickerOpenUnit: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * classId 0. The session, expanded flag and picker state are stored in declared order, and
     * invoke reads them back from the same fields.
     */
    constructor(model: LockinViewModel, session: FocusSession, exp: MutableState<Boolean>, pickerState: MutableState<String?>) : this(0, model, session, exp, pickerState)

    /**
     * classId 1. density goes into sess, id into boxOpen and the int state into pickerOpenUnit.
     * Case 1 of invoke casts them back in that layout.
     */
    constructor(model: LockinViewModel, id: String, session: MutableIntState, density: Density) : this(1, model, density, id, session)

    constructor(id: List<String>, state: MutableState<Float>, model: LockinViewModel, pageCount: Function1<Int, Int>) : this(3, model, id, state, pageCount)

    /**
     * classId 2. launchApp goes into sess, exp into boxOpen and appContext into pickerOpenUnit.
     */
    constructor(launchApp: Function0<Unit>, model: LockinViewModel, appContext: Context, exp: MutableState<Float>) : this(2, model, launchApp, exp, appContext)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each cast must match the layout its constructor wrote, or a ClassCastException is
        // thrown. Case 1 takes a PointerInputChange and a Float. The others take a Composer and an
        // Int.
        return when (classId) {
            0 -> sessionContent(vm, sess as FocusSession, boxOpen as MutableState<Boolean>, pickerOpenUnit as MutableState<String?>, p1 as Composer, p2 as Int)
            1 -> launcherWidgetDrag(sess as Density, vm, boxOpen as String, pickerOpenUnit as MutableIntState, p1 as PointerInputChange, p2 as Float)
            2 -> homeAppsContent(sess as Function0<Unit>, vm, pickerOpenUnit as Context, boxOpen as MutableState<Float>, p1 as Composer, p2 as Int)
            else -> studyListContent(sess as List<String>, boxOpen as MutableState<Float>, vm, pickerOpenUnit as Function1<Int, Int>, p1 as Composer, p2 as Int)
        }
    }
}
