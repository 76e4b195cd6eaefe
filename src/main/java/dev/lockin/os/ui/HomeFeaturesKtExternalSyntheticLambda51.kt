/*
 * Captures four values and a classId, which the three constructors set to 0, 1 or 2. When invoked
 * with a LazyItemScope, an Int, a Composer and an Int, it forwards the captures and those
 * arguments to the function matching classId. Each constructor spreads its arguments over first to
 * fourth in its own order, and the branch reads the slots back in the order that function expects.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

class HomeFeaturesKtExternalSyntheticLambda51 : Function4<Any?, Any?, Any?, Any?, Any?> {
  val classId: Int
  val first: Any?
  val second: Any?
  val third: Any?
  val fourth: Any?

  constructor(page: HomePage, list: ArrayList<*>, model: LockinViewModel, state: MutableState<*>) {
    classId = 0
    first = page
    second = list
    third = model
    fourth = state
  }

  constructor(
      list: List<*>,
      firstState: MutableState<*>,
      secondState: MutableState<*>,
      thirdState: MutableState<*>
  ) {
    classId = 1
    first = list
    // The first state goes into fourth, not second. Branch 1 passes fourth right after first, so
    // the callee still sees the three states in constructor order.
    fourth = firstState
    second = secondState
    third = thirdState
  }

  constructor(list: List<*>, model: LockinViewModel, text: String, function: Function0<*>) {
    classId = 2
    first = list
    third = model
    second = text
    fourth = function
  }

  // classId selects which lambda body runs with the captured values.
  public override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
    p4: Any?,
  ): Any? = when (this.classId) {
    0 -> homeFeaturesLambda7(first as HomePage, second as ArrayList<*>, third as LockinViewModel,
        fourth as MutableState<*>, p1 as LazyItemScope, p2 as Int, p3 as Composer, p4 as Int)
    1 -> homeFeaturesLambda8(first as List<*>, fourth as MutableState<*>, second as MutableState<*>,
        third as MutableState<*>, p1 as LazyItemScope, p2 as Int, p3 as Composer, p4 as Int)
    else -> screenWidgetsLambda1(first as List<*>, third as LockinViewModel, second as String,
        fourth as Function0<*>, p1 as LazyItemScope, p2 as Int, p3 as Composer, p4 as Int)
  }
}
