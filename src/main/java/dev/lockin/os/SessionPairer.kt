/*
 * Combines the session and detail lists into one Pair, the shape StaleSessionCloser collects.
 */
package dev.lockin.os

import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.SessionDetail

class SessionPairer {
    suspend operator fun invoke(sessions: List<FocusSession>, details: List<SessionDetail>) =
        sessions to details
}
