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
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * classId 0. The session, expanded flag and picker state are stored in declared order, and
     * invoke reads them back from the same fields.
     */
    constructor(model: LockinViewModel, session: FocusSession, exp: MutableState<Boolean>, pickerState: MutableState<String?>) : this(0, model, session, exp, pickerState)

    /**
     * classId 1. density goes into first, id into second and the int state into third.
     * Case 1 of invoke casts them back in that layout.
     */
    constructor(model: LockinViewModel, id: String, intState: MutableIntState, density: Density) : this(1, model, density, id, intState)

    constructor(items: List<String>, state: MutableState<Float>, model: LockinViewModel, pageCount: Function1<Int, Int>) : this(3, model, items, state, pageCount)

    /**
     * classId 2. launchApp goes into first, exp into second and appContext into third.
     */
    constructor(launchApp: Function0<Unit>, model: LockinViewModel, appContext: Context, exp: MutableState<Float>) : this(2, model, launchApp, exp, appContext)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each cast must match the layout its constructor wrote, or a ClassCastException is
        // thrown. Case 1 takes a PointerInputChange and a Float. The others take a Composer and an
        // Int.
        return when (classId) {
            0 -> sessionContent(vm, first as FocusSession, second as MutableState<Boolean>, third as MutableState<String?>, p1 as Composer, p2 as Int)
            1 -> launcherWidgetDrag(first as Density, vm, second as String, third as MutableIntState, p1 as PointerInputChange, p2 as Float)
            2 -> homeAppsContent(first as Function0<Unit>, vm, third as Context, second as MutableState<Float>, p1 as Composer, p2 as Int)
            else -> studyListContent(first as List<String>, second as MutableState<Float>, vm, third as Function1<Int, Int>, p1 as Composer, p2 as Int)
        }
    }
}
