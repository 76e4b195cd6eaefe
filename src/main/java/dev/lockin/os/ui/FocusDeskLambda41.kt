/*
 * Adapts a row content slot to one of three session rows. classId 0 shows the actions row, 1 shows
 * the details row, and any other value shows the wellbeing row. The same session, scope, composer
 * and change flags are passed through unchanged.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import dev.lockin.os.data.FocusSession

/** Row content for a captured [FocusSession]; [classId] selects which body runs. */
@Suppress("unchecked_cast")
class FocusDeskLambda41(
    val session: FocusSession,
    val classId: Int
) : Function3<RowScope, Composer, Int, Any> {
  override fun invoke(scope: RowScope, composer: Composer, changed: Int): Any =
      when (this.classId) {
        0 -> {
          focusSessionActionsRow(session, scope, composer, changed)
        }

        1 -> {
          focusSessionDetailsRow(session, scope, composer, changed)
        }

        else -> {
          // Every classId other than 0 or 1, including negative ones, lands here.
          wellbeingSessionRow(session, scope, composer, changed)
        }
      }
}
