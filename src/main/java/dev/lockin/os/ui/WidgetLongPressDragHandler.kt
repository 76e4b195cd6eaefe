/*
 * Turns a long press followed by a drag on one widget into a move of that widget, either within
 * its screen or to a neighbouring screen. The gesture callbacks drive a shared ScreenDragState:
 * the press starts a drag, each movement forwards the x and y deltas, and the release asks the
 * state for the final indices and horizontal offset. On release the sideways checks run before the
 * index check, so a wide sideways drag wins over a reorder.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

/**
 * The height is read from the MutableFloatState inside each callback, so the latest measured value
 * is used rather than one captured when the handler was built.
 */
internal class WidgetLongPressDragHandler(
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
    override suspend fun PointerInputScope.invoke() {
        // Movement is reported only after the long press, and each change is consumed so an
        // enclosing scrollable does not also act on it.
        detectDragGesturesAfterLongPress(
                    onDragStart = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        effectiveDragState.startDrag(widgetKey, screenId, index, currentMeasuredHeightPx.floatValue)
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        effectiveDragState.updateDrag(dragAmount.y, dragAmount.x, total, currentMeasuredHeightPx.floatValue)
                    },
                    onDragEnd = {
                        effectiveDragState.endDrag { fromIndex, toIndex, dragX ->
                            // 드래그 시작 화면이 없으면 현재 화면 기준
                            val fromScreen = effectiveDragState.fromScreenId ?: screenId
                            // 좌우로 70px 넘게 끌면 인접 화면으로 이동, 아니면 같은 화면 안에서 순서 변경
                            if (dragX > 70f) {
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                // The target screen id is passed back so the caller can scroll to
                                // it; a null onScrollToScreen skips scrolling.
                                vm.moveToNextScreen(fromScreen, widgetKey, allPages) { targetScreenId ->
                                    onScrollToScreen?.invoke(targetScreenId)
                                }
                            } else if (dragX < -70f && fromScreen != "home") {
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                // On "home" a leftward drag of -90 falls through to the reorder
                                // check instead.
                                vm.moveToPrevScreen(fromScreen, widgetKey, allPages) { targetScreenId ->
                                    onScrollToScreen?.invoke(targetScreenId)
                                }
                            } else if (fromIndex != toIndex) {
                                // Equal indices, such as 2 to 2, give neither feedback nor a
                                // reorder.
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                vm.reorderWidgets(fromScreen, fromIndex, toIndex)
                            }
                        }
                    },
                    onDragCancel = { effectiveDragState.cancelDrag() }
                )
    }
}
