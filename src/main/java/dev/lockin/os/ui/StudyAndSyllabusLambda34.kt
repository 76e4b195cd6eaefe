/*
 * Hands the targets list state and a state that wraps a Long-to-titles function to one of two
 * functions picked by `$classId`. Id 0 expects a LazyItemScope as its first argument, and every
 * other id expects a ColumnScope.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import dev.lockin.os.data.Target

public class StudyAndSyllabusLambda34(
    val `$targets`: MutableState<List<Target>>,
    val `$taskTitlesFor`: MutableState<(Long) -> List<String>>,
    val `$classId`: Int
) : Function3<Any?, Any?, Any?, Any?> {
  public override operator fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
  ): Any? = when (`$classId`) {
    // Both states are passed as holders, not as their current values, so the callee sees any later
    // writes to them.
    0 -> lambda_goYOG1ZKoaRpbI5LTudPmVklSEA(`$targets`, `$taskTitlesFor`, p1 as LazyItemScope,
        p2 as Composer, p3 as Int)
    else ->
        lambda_JWlag_vdYK2khlq0amhpkaTb5UY(`$targets`, `$taskTitlesFor`, p1 as ColumnScope,
        p2 as Composer, p3 as Int)
  }
}
