package dev.lockin.os.ui

/** A tour page is the name of the destination that shows the step, e.g. "Home" or "Library". */
typealias TourPage = String

/**
 * One step of the guided tour. [widget] is the Home widget key the step points at and [event] the
 * action that completes its practice (see TourState.record); both are optional.
 */
class TourStep(
    val id: String,
    val page: TourPage,
    val title: String,
    val explanation: String,
    val task: String,
    val widget: String? = null,
    val event: String? = null,
)
