package dev.lockin.os.ui

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

/**
 * Brings the tour target into view when the tour has requested this target.
 */
internal suspend fun bringTourTargetIntoView(
    tour: TourState, id: String, requester: BringIntoViewRequester,
) {
    // Other targets return at once, without any delay.
    if (tour.requestedId != id) return
    // Three requests, each after a short pause.
    repeat(3) {
        // Each request waits 160 ms first, so the whole call takes at least 480 ms.
        delay(160L)
        requester.bringIntoView()
    }
}
