/*
 * Holds three captured values plus a classId and, when invoked with one argument, casts the values
 * to the types the selected function needs and calls it. The two secondary constructors fix
 * classId at 2 or 3 and store their arguments in a different slot order, which the matching branch
 * of invoke undoes.
 */
package dev.lockin.os.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.WakeAlarm

class HomeFeaturesKtExternalSyntheticLambda4(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val classId: Int
) : Function1<Any?, Any?> {
  constructor(context: Context, firstState: MutableState<*>, secondState: MutableState<*>) :
      this(firstState, secondState, context, 2)

  constructor(model: LockinViewModel, context: Context, state: MutableState<*>) :
      this(model, state, context, 3)

  // classId selects which lambda body runs with the captured values.
  public override fun invoke(p1: Any?): Any? = when (this.classId) {
    // Branches 0 and 1 are reached only through the primary constructor. A slot holding the wrong
    // type throws here at invoke time, not at construction.
    0 -> homeFeaturesLambda6(first as LockinViewModel, second as WakeAlarm, third as Context,
        p1 as Boolean)
    1 -> pdfScreenLambda1(first as PointerInputScope, second as MutableState<*>,
        third as MutableState<*>, p1 as Offset)
    2 -> homeFeaturesLambda5(third as Context, first as MutableState<*>, second as MutableState<*>,
        p1 as Uri)
    else -> schedulesAndSettingsLambda1(first as LockinViewModel, third as Context,
        second as MutableState<*>, p1 as Uri)
  }
}
