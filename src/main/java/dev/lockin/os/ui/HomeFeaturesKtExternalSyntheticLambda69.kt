/*
 * Captures two lists and a map and, when invoked as ColumnScope content with a Composer and an
 * Int, passes everything in identical order to one of two functions. Only the called function
 * depends on classId.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

class HomeFeaturesKtExternalSyntheticLambda69(
    val firstList: List<*>,
    val secondList: List<*>,
    val map: Map<*, *>,
    val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
  // classId selects which lambda body runs with the captured values.
  public override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
  ): Any? = when (this.classId) {
    0 -> homeFeaturesLambda11(firstList, secondList, map, p1 as ColumnScope, p2 as
        Composer, p3 as Int)
    else -> homeFeaturesLambda12(firstList, secondList, map, p1 as ColumnScope, p2 as
        Composer, p3 as Int)
  }
}
