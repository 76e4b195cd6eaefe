/*
 * Captures six values plus a view model for one of four functions, invoked with a ColumnScope, a
 * Composer and an Int. Two constructors fix classId at 2 or 3 and place their typed arguments into
 * the untyped slots in their own order. The third constructor takes seven values and a classId as
 * given, leaving all type checks to the casts in invoke.
 */
package dev.lockin.os.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import dev.lockin.os.AndroidGateway
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

class HomeFeaturesKtExternalSyntheticLambda7 : Function3<Any?, Any?, Any?, Any?> {
  val classId: Int
  val first: Any?
  val model: LockinViewModel
  /**
   * No sixth field exists: model, which is typed and set by every constructor, takes the sixth
   * argument position in each branch.
   */
  val second: Any?
  val fifth: Any?
  val third: Any?
  val fourth: Any?
  val seventh: Any?

  constructor(
      launcher: ManagedActivityResultLauncher<*, *>,
      model: LockinViewModel,
      context: Context,
      function: Function1<*, *>,
      state: MutableState<*>,
      state1: MutableState<*>,
      state2: State<*>
  ) {
    classId = 2
    first = launcher
    this.model = model
    second = context
    fifth = function
    third = state
    fourth = state1
    seventh = state2
  }

  constructor(
      state: MutableState<*>,
      state1: MutableState<*>,
      state2: State<*>,
      model: LockinViewModel,
      gateway: AndroidGateway,
      state3: MutableState<*>,
      state4: State<*>
  ) {
    // Here the gateway goes into third and state2 into fourth. The last branch passes fourth
    // before model and third after it, which restores the constructor's order.
    classId = 3
    first = state
    second = state1
    fourth = state2
    this.model = model
    third = gateway
    fifth = state3
    seventh = state4
  }

  constructor(
      list: ArrayList<*>,
      secondValue: Any?,
      thirdValue: Any?,
      fourthValue: Any?,
      fifthValue: Any?,
      model: LockinViewModel,
      seventhValue: Any?,
      classId: Int
  ) {
    // classId is taken as given: 0 and 1 select their own branches, 2 the launcher branch, and any
    // other value the last branch. Values that don't match the chosen branch's types throw only
    // when invoked.
    this.classId = classId
    first = list
    second = secondValue
    third = thirdValue
    fourth = fourthValue
    fifth = fifthValue
    this.model = model
    seventh = seventhValue
  }

  // classId selects which lambda body runs with the captured values.
  public override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
  ): Any? = when (this.classId) {
    0 -> homeFeaturesLambda13(first as ArrayList<*>, second as Function0<*>, third as AndroidGateway,
        fourth as List<*>, fifth as Function1<*, *>, model, seventh as HomePage, p1 as
        ColumnScope, p2 as Composer, p3 as Int)
    1 -> homeFeaturesLambda14(first as ArrayList<*>, second as ArrayList<*>, third as
        LinkedHashMap<*, *>, fourth as State<*>, fifth as State<*>, model, seventh as
        State<*>, p1 as ColumnScope, p2 as Composer, p3 as Int)
    2 -> libraryAndSearchLambda2(first as ManagedActivityResultLauncher<*, *>, model,
        second as Context, fifth as Function1<*, *>, third as MutableState<*>, fourth as
        MutableState<*>, seventh as State<*>, p1 as ColumnScope, p2 as Composer, p3 as Int)
    else -> schedulesAndSettingsLambda3(first as MutableState<*>, second as MutableState<*>, fourth as
        State<*>, model, third as AndroidGateway, fifth as MutableState<*>, seventh as
        State<*>, p1 as ColumnScope, p2 as Composer, p3 as Int)
  }
}
