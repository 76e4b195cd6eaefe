/*
 * Routes a three-argument call to one of three functions that share the captured view model, with
 * `$classId` choosing the target. The arguments arrive untyped and are cast on every call, so a
 * wrong scope type fails at that point.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import dev.lockin.os.LockinViewModel

public class StudyAndSyllabusLambda33(
    val `$model`: LockinViewModel,
    val `$classId`: Int
) : Function3<Any?, Any?, Any?, Any?> {
  public override operator fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
  ): Any? = when (`$classId`) {
    // Only id 0 takes a LazyItemScope; id 1 and every other id take a ColumnScope.
    0 -> lambda_PGaNy3fP61BmypaX7_Nyxc8IuLc(`$model`, p1 as LazyItemScope, p2 as Composer,
        p3 as Int)
    1 -> lambda_zCiUj8dPfzhp5eT8v8UViHUuT9Q(`$model`, p1 as ColumnScope, p2 as Composer, p3 as
        Int)
    else ->
        lambda_7RpAeO_7yiLXM2_D3s2Pji87Q2w(`$model`, p1 as ColumnScope, p2 as Composer, p3 as
        Int)
  }
}
