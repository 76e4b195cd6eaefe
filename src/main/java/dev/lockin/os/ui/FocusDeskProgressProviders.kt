package dev.lockin.os.ui

import dev.lockin.os.data.FocusSession

// Computes a float value for the session at the captured time, chosen by classId.
class FocusDeskProgressProviders(
    val timestamp: Long,
    val session: FocusSession,
    val classId: Int
) : Function0<Any?> {
    /**
     * The timestamp is fixed at construction, so repeated calls report the fraction for that same
     * moment.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> focusDeskSessionFraction(
            timestamp,
            session
        )

        else -> wellbeingSessionFraction(
            timestamp,
            session
        )
    }
}
