/*
 * Captures ten values for one of three functions and, when invoked with a Composer and an Int,
 * passes them on with those two arguments. The six fields typed as MutableState hold states in
 * every constructor, while firstValue to fourthValue hold whatever else each constructor brings,
 * so their casts differ by branch. Each constructor sets classId to 0, 1 or 2, and the matching
 * branch forwards the fields in the order that constructor received them.
 */
package dev.lockin.os.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.ScheduleWindow
import dev.lockin.os.data.Target

class HomeFeaturesKtExternalSyntheticLambda63 : Function2<Any?, Any?, Any?> {
  val classId: Int
  val firstState: MutableState<*>
  /**
   * Holds a Context for classId 0 and a LockinViewModel for classIds 1 and 2.
   */
  val firstValue: Any?
  val secondValue: Any?
  val thirdValue: Any?
  val secondState: MutableState<*>
  val thirdState: MutableState<*>
  val fourthState: MutableState<*>
  /**
   * Holds a result launcher for classId 0 but the last MutableState argument for classIds 1 and 2,
   * which is why those two branches cast it to MutableState.
   */
  val fourthValue: Any?
  val fifthState: MutableState<*>
  val sixthState: MutableState<*>

  constructor(
      state: MutableState<*>,
      context: Context,
      firstIntState: MutableIntState,
      secondIntState: MutableIntState,
      state3: MutableState<*>,
      state4: MutableState<*>,
      state5: MutableState<*>,
      launcher: ManagedActivityResultLauncher<*, *>,
      state6: MutableState<*>,
      state7: MutableState<*>
  ) {
    classId = 0
    firstState = state
    firstValue = context
    // Here secondValue and thirdValue are the two int states. In the other constructors they hold
    // the window or target and the function.
    secondValue = firstIntState
    thirdValue = secondIntState
    secondState = state3
    thirdState = state4
    fourthState = state5
    fourthValue = launcher
    fifthState = state6
    sixthState = state7
  }

  constructor(
      model: LockinViewModel,
      window: ScheduleWindow,
      state: MutableState<*>,
      state1: MutableState<*>,
      state2: MutableState<*>,
      state3: MutableState<*>,
      state4: MutableState<*>,
      function: Function0<*>,
      state5: MutableState<*>,
      state6: MutableState<*>
  ) {
    classId = 1
    firstValue = model
    secondValue = window
    firstState = state
    secondState = state1
    thirdState = state2
    fourthState = state3
    fifthState = state4
    // The function argument sits between state4 and state5 in the parameter list but is kept in
    // thirdValue, and branch 1 passes it back in that same position.
    thirdValue = function
    sixthState = state5
    fourthValue = state6
  }

  constructor(
      model: LockinViewModel,
      target: Target,
      function: Function0<*>,
      state: MutableState<*>,
      state1: MutableState<*>,
      state2: MutableState<*>,
      state3: MutableState<*>,
      state4: MutableState<*>,
      state5: MutableState<*>,
      state6: MutableState<*>
  ) {
    classId = 2
    firstValue = model
    secondValue = target
    thirdValue = function
    firstState = state
    secondState = state1
    thirdState = state2
    fourthState = state3
    fifthState = state4
    sixthState = state5
    fourthValue = state6
  }

  // classId selects which lambda body runs with the captured values.
  public override fun invoke(p1: Any?, p2: Any?): Any? = when (this.classId) {
    0 -> homeFeaturesLambda16(firstState, firstValue as Context, secondValue as MutableIntState,
        thirdValue as MutableIntState, secondState, thirdState, fourthState, fourthValue as
        ManagedActivityResultLauncher<*, *>, fifthState, sixthState,
        p1 as Composer, p2 as Int)
    1 -> schedulesAndSettingsLambda2(firstValue as LockinViewModel, secondValue as ScheduleWindow,
        firstState, secondState, thirdState, fourthState, fifthState, thirdValue as Function0<*>,
        sixthState, fourthValue as MutableState<*>,
        p1 as Composer, p2 as Int)
    else -> studyAndSyllabusLambda6(firstValue as LockinViewModel, secondValue as Target,
        thirdValue as Function0<*>, firstState, secondState, thirdState, fourthState, fifthState,
        sixthState, fourthValue as MutableState<*>, p1 as Composer, p2 as Int)
  }
}
