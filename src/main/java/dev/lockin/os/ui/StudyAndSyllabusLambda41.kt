/*
 * Wraps one call with a fixed topic, label, selection flag and select callback, and it has no
 * `$classId`. The label is passed first, so the argument order differs from the field order.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import dev.lockin.os.data.Topic

public class StudyAndSyllabusLambda41(
    val `$topic`: Topic,
    val `$label`: String,
    val `$onSelect`: (Topic) -> Unit,
    val `$selected`: Boolean
) : Function3<Any?, Any?, Any?, Any?> {
  public override operator fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
  ): Any? = lambda_6HAe_fqWGr8QmA5BMCvCo5G_5_c(`$label`, `$onSelect`, `$topic`, `$selected`,
      p1 as LazyItemScope, p2 as Composer, p3 as Int)
}
