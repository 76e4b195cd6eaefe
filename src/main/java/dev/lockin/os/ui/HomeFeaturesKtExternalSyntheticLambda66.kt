/*
 * Captures a list and three mutable states and, when invoked with a Composer and an Int, gives
 * them all, in the same order, to one of two functions chosen by classId. Only classId 0 selects
 * the first function.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class HomeFeaturesKtExternalSyntheticLambda66(
    val list: List<*>,
    val firstState: MutableState<*>,
    val secondState: MutableState<*>,
    val thirdState: MutableState<*>,
    val classId: Int
) : Function2<Any?, Any?, Any?> {
  // classId selects which lambda body runs with the captured values.
  public override fun invoke(p1: Any?, p2: Any?): Any? =
      when (this.classId) {
        0 -> homeFeaturesLambda9(list, firstState, secondState, thirdState, p1 as Composer,
            p2 as Int)
        else -> formulaDrawerLambda1(list, firstState, secondState, thirdState, p1 as Composer,
            p2 as Int)
      }
}
