/*
 * Forwards the shared list of string-keyed DocEntry pairs and the nullable selected-filter state
 * to one of two functions picked by `$classId`. Id 0 expects a LazyItemScope, and every other id
 * expects a RowScope.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

public class StudyAndSyllabusLambda38(
    val `$entries`: MutableList<Pair<String, DocEntry>>,
    val `$selectedFilter`: MutableState<String?>,
    val `$classId`: Int
) : Function3<Any?, Any?, Any?, Any?> {
  public override operator fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
  ): Any? = when (`$classId`) {
    // The list is the same MutableList instance held here, so changes made through it are visible
    // to every holder of that list.
    0 -> lambda_SrMJbd_9In5mkrhz9dRxFVXccy4(`$entries`, `$selectedFilter`, p1 as LazyItemScope,
        p2 as Composer, p3 as Int)
    else ->
        lambda_nymFO9c8Kyp5O4aDy2psESRAB9A(`$entries`, `$selectedFilter`, p1 as RowScope, p2 as
        Composer, p3 as Int)
  }
}
