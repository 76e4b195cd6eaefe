/*
 * Runs one of fifteen two-argument actions, selected by classId, by casting first and second to
 * the types the chosen function takes. No check ties a classId to what the caller stored, so a
 * mismatched pair throws only when invoked. Generic casts such as MutableState<Boolean?> check
 * only the outer type.
 */
package dev.lockin.os.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import dev.lockin.os.InstalledApp
import dev.lockin.os.LockinViewModel
import dev.lockin.os.RemovalProtection
import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.HomePage
import dev.lockin.os.data.PdfBook
import dev.lockin.os.data.ScheduleWindow
import dev.lockin.os.data.Todo
import dev.lockin.os.domain.AmbientFocusAudio
import kotlinx.coroutines.CoroutineScope

/** Click handler holding two captured values; [classId] selects which body runs. */
@Suppress("unchecked_cast")
class FocusDeskLambda5(val classId: Int, val first: Any?, val second: Any?) :
    Function0<Any> {
  /**
   * Non-null casts mean a null first or second throws in every branch except 4, whose Context is
   * cast as nullable.
   */
  override fun invoke(): Any =
      when (this.classId) {
        0 -> {
          selectAmbientSound(
            this.first as AmbientFocusAudio.SoundType, this.second as State<*>)
        }

        1 -> {
          toggleAppAccess(
            this.first as InstalledApp, this.second as MutableState<Boolean?>)
        }

        2 -> {
          confirmSelection(
            this.first as Function1<Int, Unit>, this.second as MutableIntState)
        }

        3 -> {
          openFocusSession(
            this.first as FocusSession, this.second as MutableState<Boolean?>)
        }

        4 -> {
          launchHomeShortcut(
            this.first as Context?, this.second as RowScope)
        }

        5 -> {
          // Branch 5 is the only one that passes its arguments in reverse, with the pager state in
          // second going ahead of the scope in first.
          val scope = this.first as CoroutineScope
          scrollHomePager(
            this.second as PagerState, scope)
        }

        6 -> {
          removeHomePage(
            this.first as LockinViewModel, this.second as HomePage)
        }

        7 -> {
          openPdfBook(
            this.first as Function1<String, Unit>, this.second as PdfBook)
        }

        8 -> {
          confirmProfileAction(
            this.first as Function0<Unit>, this.second as MutableState<Boolean>)
        }

        9 -> {
          toggleTodo(
            this.first as LockinViewModel, this.second as Todo)
        }

        10 -> {
          requestRemovalProtection(
            this.first as Context, this.second as RemovalProtection)
        }

        11 -> {
          saveSettings(
            this.first as LockinViewModel, this.second as MutableState<Boolean?>)
        }

        12 -> {
          deleteScheduleWindow(
            this.first as LockinViewModel, this.second as ScheduleWindow)
        }

        13 -> {
          nextSetupStep(
            this.first as List<*>, this.second as MutableIntState)
        }

        else -> {
          // Reached by classId 14 and by any value outside 0 to 13.
          finishSetup(
            this.first as LockinViewModel, this.second as Function0<Unit>)
        }
      }
}
