/*
 * Turns pointer gestures on a home-screen widget into view-model edits. The two drag handlers
 * report each drag step to a shared ScreenDragState. On release they read back the start index,
 * end index and accumulated drag from endDrag, and run at most one action: move the widget to the
 * next screen, move it to the previous screen, or reorder it within its screen. Haptic feedback
 * marks the start of a drag and any action taken. The height handler instead changes a local
 * height state on each step and writes it to the view model every time.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density

import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

/**
 * Each instance is tied to one widget at a fixed index on one screen. The widget count and the
 * latest measured height are handed to the drag state together with each step's offsets.
 */
internal class WidgetDragGestureHandler(
    private val haptic: HapticFeedback,
    private val effectiveDragState: ScreenDragState,
    private val widgetKey: String,
    private val screenId: String,
    private val index: Int,
    private val currentMeasuredHeightPx: MutableFloatState,
    private val vm: LockinViewModel,
    private val allPages: List<HomePage>,
    private val onScrollToScreen: ((String) -> Unit)?,
    private val total: Int
) : PointerInputEventHandler {
    /**
     * The measured height is read again at drag start and on every step, not captured once, so a
     * remeasure during the drag reaches the drag state.
     */
    override suspend fun PointerInputScope.invoke() = detectDragGestures(
        onDragStart = { _ ->
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            effectiveDragState.startDrag(widgetKey, screenId, index, currentMeasuredHeightPx.floatValue)
        },
        onDragEnd = {
            effectiveDragState.endDrag { startIdx, endIdx, totalDrag ->
                // Prefer the screen the drag started on
                val sourceScreenId = effectiveDragState.fromScreenId ?: screenId
                // Branches are tried in order and only the first match runs. For example, a
                // totalDrag of 80 with startIdx 1 and endIdx 3 moves the widget to the next
                // screen, and the reorder is dropped.
                when {
                    totalDrag > 70f -> {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        // If onScrollToScreen is null, the widget still moves but nothing scrolls
                        // to the target screen.
                        vm.moveToNextScreen(sourceScreenId, widgetKey, allPages) { targetId -> onScrollToScreen?.invoke(targetId) }
                    }
                    // A widget on the "home" screen is never moved backward. There a totalDrag of
                    // -90 falls through to the reorder check, so a start of 1 and an end of 3
                    // still reorders.
                    totalDrag < -70f && sourceScreenId != "home" -> {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        vm.moveToPrevScreen(sourceScreenId, widgetKey, allPages) { targetId -> onScrollToScreen?.invoke(targetId) }
                    }
                    // A drag below the threshold that ends at its starting index does nothing and
                    // gives no haptic.
                    startIdx != endIdx -> {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        vm.reorderWidgets(sourceScreenId, startIdx, endIdx)
                    }
                }
            }
        },
        onDragCancel = { effectiveDragState.cancelDrag() },
        onDrag = { change, offset ->
            change.consume()
            effectiveDragState.updateDrag(offset.y, offset.x, total, currentMeasuredHeightPx.floatValue)
        }
    )
}

// Variant that always uses the current screen and a lower swipe threshold
internal class WidgetDragGestureHandlerAlt(
    private val haptic: HapticFeedback,
    private val effectiveDragState: ScreenDragState,
    private val widgetKey: String,
    private val screenId: String,
    private val index: Int,
    private val currentMeasuredHeightPx: MutableFloatState,
    private val vm: LockinViewModel,
    private val allPages: List<HomePage>,
    private val onScrollToScreen: ((String) -> Unit)?,
    private val total: Int
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = detectDragGestures(
        onDragStart = {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            effectiveDragState.startDrag(widgetKey, screenId, index, currentMeasuredHeightPx.floatValue)
        },
        onDragEnd = {
            effectiveDragState.endDrag { startIdx, endIdx, totalDrag ->
                when {
                    // With this lower threshold, a totalDrag of 68 moves the widget, while the 70
                    // threshold above would ignore it.
                    totalDrag > 65f -> {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        vm.moveToNextScreen(screenId, widgetKey, allPages) { onScrollToScreen?.invoke(it) }
                    }
                    totalDrag < -65f && screenId != "home" -> {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        vm.moveToPrevScreen(screenId, widgetKey, allPages) { onScrollToScreen?.invoke(it) }
                    }
                    startIdx != endIdx -> {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        vm.reorderWidgets(screenId, startIdx, endIdx)
                    }
                }
            }
        },
        onDragCancel = { effectiveDragState.cancelDrag() },
        onDrag = { change, offset ->
            change.consume()
            effectiveDragState.updateDrag(offset.y, offset.x, total, currentMeasuredHeightPx.floatValue)
        }
    )
}

// ─── Widget height drag handle ───────────────────────────────────
internal class WidgetHeightDragHandler(
    private val vm: LockinViewModel,
    private val widgetKey: String,
    private val localHeightState: MutableIntState,
    private val density: Density
) : PointerInputEventHandler {
    /**
     * Each vertical step adds the drag amount divided by density, truncated toward zero, to the
     * local height and clamps it to 100..520. For example, 150 plus a step worth 12 gives 162,
     * while 515 plus 12 stops at 520. Steps whose scaled size is under 1 are lost to truncation.
     * The value is written on every step and again on drag end, and no cancel callback is set.
     */
    override suspend fun PointerInputScope.invoke() = detectVerticalDragGestures(
        onDragEnd = {
            vm.setWidgetHeight(widgetKey, localHeightState.intValue)
        },
        onVerticalDrag = { change, dragAmount ->
            change.consume()
            localHeightState.intValue = (localHeightState.intValue + (dragAmount / density).toInt()).coerceIn(100, 520)
            vm.setWidgetHeight(widgetKey, localHeightState.intValue)
        }
    )
}
