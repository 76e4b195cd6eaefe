/*
 * Captures a view model and three mutable states. When invoked with a Composer and an Int, it
 * hands all of them, in constructor order, to one of two functions picked by classId.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import dev.lockin.os.LockinViewModel

class HomeFeaturesKtExternalSyntheticLambda39(
    val model: LockinViewModel,
    val firstState: MutableState<*>,
    val secondState: MutableState<*>,
    val thirdState: MutableState<*>,
    val classId: Int
) : Function2<Any?, Any?, Any?> {
  // classId selects which lambda body runs with the captured values.
  public override fun invoke(p1: Any?, p2: Any?): Any? = when (this.classId) {
    // Only classId 0 reaches this branch; every other value runs the second function.
    0 -> homeFeaturesLambda4(model, firstState, secondState, thirdState, p1 as Composer, p2
        as Int)
    else -> studyAndSyllabusLambda5(model, firstState, secondState, thirdState, p1 as Composer, p2
        as Int)
  }
}
