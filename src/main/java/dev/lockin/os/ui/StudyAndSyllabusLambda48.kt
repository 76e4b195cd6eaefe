/*
 * Zero-argument action that pairs a select callback with one topic. Id 0 calls one function, and
 * every other id calls the second.
 */
package dev.lockin.os.ui

import dev.lockin.os.data.Topic

public class StudyAndSyllabusLambda48(
    val `$onSelect`: (Topic) -> Unit,
    val `$topic`: Topic,
    val `$classId`: Int
) : Function0<Any?> {
  public override operator fun invoke(): Any? = when (`$classId`) {
    0 -> lambda_FuwSy9QPPD1SreUCEy_9e3upXnc(`$onSelect`, `$topic`)
    else -> lambda_czvHikwHiT9f1vEeRVDbHQYT9MI(`$onSelect`, `$topic`)
  }
}
