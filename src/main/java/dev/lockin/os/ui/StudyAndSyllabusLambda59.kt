/*
 * Two-argument call that casts `$item` according to `$classId`: id 0 treats it as a Topic, and any
 * other id treats it as a String.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import dev.lockin.os.data.Topic

public class StudyAndSyllabusLambda59(
    val `$selected`: Boolean,
    val `$item`: Any?,
    val `$classId`: Int
) : Function2<Any?, Any?, Any?> {
  public override operator fun invoke(p1: Any?, p2: Any?): Any? = when (`$classId`) {
    // The cast runs on each call, not at construction, so a mismatched or null item fails only
    // when the object is invoked.
    0 -> lambda_bxwYuTYeSzYBeZp_sQ2vc1kM0_g(`$selected`, `$item` as Topic, p1 as Composer, p2
        as Int)
    else ->
        lambda_BOi3Pbt8sFQOGPXrJSW0BeFAbCk(`$selected`, `$item` as String, p1 as Composer, p2
        as Int)
  }
}
