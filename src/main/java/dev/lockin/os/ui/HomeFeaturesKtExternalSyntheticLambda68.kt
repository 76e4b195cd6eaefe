/*
 * Captures four mutable states and forwards them unchanged, with the Composer and Int it is
 * invoked with, to one of two functions. classId 0 picks the first and every other value the
 * second.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class HomeFeaturesKtExternalSyntheticLambda68(
    val firstState: MutableState<*>,
    val secondState: MutableState<*>,
    val thirdState: MutableState<*>,
    val fourthState: MutableState<*>,
    val classId: Int
) : Function2<Any?, Any?, Any?> {
  // classId selects which lambda body runs with the captured values.
  public override fun invoke(p1: Any?, p2: Any?): Any? = when (this.classId) {
    0 -> homeFeaturesLambda10(firstState, secondState, thirdState, fourthState, p1 as Composer,
        p2 as Int)
    else -> removalProtectionPanelLambda1(firstState, secondState, thirdState, fourthState,
        p1 as Composer, p2 as Int)
  }
}
