/*
 * Chooses one of four composable bodies by classId. Each body gets the stored long, the other
 * stored value cast to its own type, and the composer and change flags passed to invoke. The two
 * constructors differ only in argument order and set the same three fields, so either can feed any
 * branch.
 */
package dev.lockin.os.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import dev.lockin.os.data.SyllabusUnit

/** Composable content holding a captured long and one other value; [classId] selects the body. */
@Suppress("unchecked_cast")
class FocusDeskLambda49 : Function2<Any?, Any?, Any> {
  val classId: Int
  val value: Long
  val captured: Any?

  constructor(value: Long, captured: Any?, classId: Int) {
    this.classId = classId
    this.value = value
    this.captured = captured
  }

  /**
   * changed is cast to a non-null Int in every branch, so a null throws. composer is cast to a
   * nullable Composer everywhere except branch 1.
   */
  override fun invoke(composer: Any?, changed: Any?): Any =
      when (this.classId) {
        0 -> {
          focusElapsedLabel(
            this.value, this.captured as Context, composer as Composer?, changed as Int)
        }

        1 -> {
          flipStudyTimerText(this.captured as String, this.value, composer as Composer, changed as Int)
        }

        2 -> {
          studyDurationContent(
            this.value, this.captured as MutableState<Int?>, composer as Composer?, changed as Int)
        }

        else -> {
          syllabusUnitContent(
            this.captured as SyllabusUnit, this.value, composer as Composer?, changed as Int)
        }
      }

  constructor(captured: Any?, value: Long, classId: Int) {
    this.classId = classId
    this.captured = captured
    this.value = value
  }
}
