/*
 * Snapshot-backed state for a guided tour: `index` picks the current step from the tour's step
 * list, and `requestedId` exposes that step's id only while the tour is enabled and not in
 * practice mode. In practice mode, `record` marks the step completed when the incoming event
 * matches the step's event.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp

@Stable
public class TourState {

    var enabled by mutableStateOf(false)

    var index by mutableIntStateOf(0)

    var practicing by mutableStateOf(false)

    var cardHeight by mutableStateOf(270.dp)

    var practiceHeight by mutableStateOf(120.dp)

    val completed: SnapshotStateMap<String, Boolean> = mutableStateMapOf()
    val bounds: SnapshotStateMap<String, Rect> = mutableStateMapOf()
    /**
     * A plain map, not snapshot state, so writing to it triggers no recomposition.
     */
    val owners: MutableMap<String, Any> = LinkedHashMap()

    /**
     * Clamps `index` into the list's range, so with 5 steps an index of 7 reads step 4 and -1
     * reads step 0. An empty list makes `coerceIn` throw IllegalArgumentException.
     */
    val step: TourStep
        get() = AppTour.INSTANCE.steps[index.coerceIn(AppTour.INSTANCE.steps.indices)]

    val requestedId: String?
        get() {
            // While practicing, no step is requested, even when the tour is enabled.
            if (!enabled || practicing) {
                return null
            }
            return step.id
        }

    /** Marks the current step completed when the practised event matches it. */
    fun record(event: String) {
        // All three conditions must hold; otherwise the event is ignored. Recording the same step
        // twice just sets it to true again.
        if (enabled && practicing && step.event == event) {
            completed[step.id] = true
        }
    }
}
