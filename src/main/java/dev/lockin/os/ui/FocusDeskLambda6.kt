/*
 * Picks one of ten composable bodies by classId. It hands that body the single stored value cast
 * to the body's type, plus the composer and change flags from invoke. Every branch casts composer
 * to a nullable Composer and changed to a non-null Int, so a null changed throws.
 */
package dev.lockin.os.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import dev.lockin.os.InstalledApp
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.SyllabusUnit
import dev.lockin.os.data.Target
import dev.lockin.os.data.TopicProgress
import dev.lockin.os.data.WakeAlarm
import dev.lockin.os.domain.AmbientFocusAudio

/** Composable content holding one captured value; [classId] selects which body runs. */
@Suppress("unchecked_cast")
class FocusDeskLambda6(val captured: Any?, val classId: Int) :
    Function2<Any?, Any?, Any> {
  /**
   * The cast of captured is checked only when its branch runs, so a wrong type for the given
   * classId fails here on invocation.
   */
  override fun invoke(composer: Any?, changed: Any?): Any =
      when (this.classId) {
        0 -> {
          ambientSoundLabel(
            this.captured as AmbientFocusAudio.SoundType, composer as Composer?, changed as Int)
        }

        1 -> {
          installedAppRow(
            this.captured as InstalledApp, composer as Composer?, changed as Int)
        }

        2 -> {
          focusDeskViewModelContent(
            this.captured as LockinViewModel, composer as Composer?, changed as Int)
        }

        3 -> {
          focusDeskIndexContent(
            this.captured as MutableIntState, composer as Composer?, changed as Int)
        }

        4 -> {
          homeContextContent(
            this.captured as Context, composer as Composer?, changed as Int)
        }

        5 -> {
          screenDragContent(
            this.captured as ScreenDragState, composer as Composer?, changed as Int)
        }

        6 -> {
          wakeAlarmContent(
            this.captured as WakeAlarm, composer as Composer?, changed as Int)
        }

        7 -> {
          topicProgressContent(
            this.captured as TopicProgress, composer as Composer?, changed as Int)
        }

        8 -> {
          targetContent(
            this.captured as Target, composer as Composer?, changed as Int)
        }

        else -> {
          // Reached by classId 9 and by every other value outside 0 to 8, so an unexpected id
          // treats the stored value as a SyllabusUnit.
          syllabusUnitHeader(
            this.captured as SyllabusUnit, composer as Composer?, changed as Int)
        }
      }
}
