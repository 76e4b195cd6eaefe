/*
 * Binds one view model and one focus session to a single session command picked by classId.
 * invoke() calls that handler with both values, and no casts are needed because the fields are
 * typed.
 */
package dev.lockin.os.ui

import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.FocusSession

// Runs the session action selected by classId.
class FocusDeskSessionActions(
    val viewModel: LockinViewModel,
    val session: FocusSession,
    val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (classId) {
        0 -> onFocusSessionPause(
            viewModel,
            session
        )

        1 -> onFocusSessionResume(
            viewModel,
            session
        )

        2 -> onFocusSessionStop(
            viewModel,
            session
        )

        3 -> onFocusSessionExtend(
            viewModel,
            session
        )

        4 -> onFocusSessionSkip(
            viewModel,
            session
        )

        // Ids above 5, and negative ids, run onWellbeingSessionReview.
        5 -> onFocusSessionDiscard(
            viewModel,
            session
        )

        else -> onWellbeingSessionReview(
            viewModel,
            session
        )
    }
}
