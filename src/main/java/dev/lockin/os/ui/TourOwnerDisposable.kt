package dev.lockin.os.ui

import androidx.compose.runtime.DisposableEffectResult

/**
 * Removes the target's bounds and owner on dispose, but only while [token] still owns [id].
 */
class TourOwnerDisposable(
    private val tour: TourState,
    private val id: String,
    private val token: Any?,
) : DisposableEffectResult {
    override fun dispose() {
        // Identity check: if a newer effect re-registered this id with its own token, its bounds
        // and owner stay.
        if (tour.owners[id] === token) {
            tour.bounds.remove(id)
            tour.owners.remove(id)
        }
    }
}
