/*
 * Holds the state of one widget drag as Compose state, so readers recompose when it changes.
 * startDrag records the key, source screen, starting index and row height. updateDrag and
 * onAutoScrollConsumed add finger and scroll deltas, then turn the vertical offset into a clamped
 * target index. onScreenChanged restarts the offsets on a new screen. endDrag or cancelDrag clears
 * the drag, and only endDrag reports the move.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ScreenDragState {
    var draggingWidgetKey: String? by mutableStateOf(null)
    var fromScreenId: String? by mutableStateOf(null) // "home" for home, or screen ID
    /**
     * -1 means no drag is active; endDrag calls onMove only when both this and targetIndex are
     * non-negative.
     */
    var draggingIndex: Int by mutableIntStateOf(-1)
    var dragOffsetY: Float by mutableFloatStateOf(0f)
    var dragOffsetX: Float by mutableFloatStateOf(0f)
    var fingerOffsetY: Float by mutableFloatStateOf(0f)
    var fingerOffsetX: Float by mutableFloatStateOf(0f)
    var scrollOffsetAccumulated: Float by mutableFloatStateOf(0f)
    /**
     * cancelDrag and endDrag leave this unchanged; the next startDrag overwrites it.
     */
    var draggedWidgetHeightPx: Float by mutableFloatStateOf(0f)
    var targetIndex: Int by mutableIntStateOf(-1)

    fun cancelDrag() {
        draggingWidgetKey = null
        fromScreenId = null
        draggingIndex = -1
        targetIndex = -1
        fingerOffsetX = 0f
        fingerOffsetY = 0f
        dragOffsetX = 0f
        dragOffsetY = 0f
        scrollOffsetAccumulated = 0f
    }

    fun endDrag(onMove: (from: Int, to: Int, dragX: Float) -> Unit) {
        // The values are read before the reset so onMove still gets them, and the callback runs
        // only after all state is cleared.
        val from = draggingIndex
        val to = targetIndex
        val finalX = dragOffsetX
        
        draggingWidgetKey = null
        fromScreenId = null
        draggingIndex = -1
        targetIndex = -1
        fingerOffsetX = 0f
        fingerOffsetY = 0f
        dragOffsetX = 0f
        dragOffsetY = 0f
        scrollOffsetAccumulated = 0f

        if (from >= 0 && to >= 0) onMove(from, to, finalX)
    }

    fun onAutoScrollConsumed(delta: Float, widgetsSize: Int, cellSizePx: Float) {
        scrollOffsetAccumulated += delta
        // Scroll already consumed is added to the finger movement, so the offset stays measured
        // against the list content while it auto-scrolls.
        dragOffsetY = fingerOffsetY + scrollOffsetAccumulated
        // The dragged row height is used if it is over 50, else cellSizePx if over 50, else 160.
        // With 220 and dragOffsetY 350, round(1.59) gives 2, so the target is draggingIndex + 2,
        // clamped.
        val effectiveCellSize = if (draggedWidgetHeightPx > 50f) draggedWidgetHeightPx else if (cellSizePx > 50f) cellSizePx else 160f
        val indexShift = kotlin.math.round(dragOffsetY / effectiveCellSize).toInt()
        // widgetsSize must be at least 1, because for 0 the range 0..-1 makes coerceIn throw.
        val nextTarget = (draggingIndex + indexShift).coerceIn(0, widgetsSize - 1)
        targetIndex = nextTarget
    }
    fun startDrag(key: String, fromScreen: String, initialIndex: Int, rowHeightPx: Float) {
        draggingWidgetKey = key
        fromScreenId = fromScreen
        draggingIndex = initialIndex
        targetIndex = initialIndex
        // A row height of 40 or less is replaced by 220.
        draggedWidgetHeightPx = if (rowHeightPx > 40f) rowHeightPx else 220f
        fingerOffsetX = 0f
        fingerOffsetY = 0f
        dragOffsetX = 0f
        dragOffsetY = 0f
        scrollOffsetAccumulated = 0f
    }
    
    fun updateDrag(deltaY: Float, deltaX: Float, widgetsSize: Int, cellSizePx: Float) {
        fingerOffsetX += deltaX
        fingerOffsetY += deltaY
        // Horizontal offset follows the finger only and gets no scroll part.
        dragOffsetX = fingerOffsetX
        dragOffsetY = fingerOffsetY + scrollOffsetAccumulated
        
        val effectiveCellSize = if (draggedWidgetHeightPx > 50f) draggedWidgetHeightPx else if (cellSizePx > 50f) cellSizePx else 160f
        val indexShift = kotlin.math.round(dragOffsetY / effectiveCellSize).toInt()
        targetIndex = (draggingIndex + indexShift).coerceIn(0, widgetsSize - 1)
    }

    fun onScreenChanged(newScreenId: String) {
        fromScreenId = newScreenId
        fingerOffsetX = 0f
        dragOffsetX = 0f
        fingerOffsetY = 0f
        scrollOffsetAccumulated = 0f
        dragOffsetY = 0f
        // The current target becomes the new start index, so later deltas are measured from the
        // new screen.
        draggingIndex = targetIndex
    }

    // Starts a drag on the home screen.
    fun startDrag(key: String, initialIndex: Int, rowHeightPx: Float) {
        startDrag(key, "home", initialIndex, rowHeightPx)
    }
}
