/*
 * Turns pointer input on the PDF view into one of two behaviours, chosen by highlightMode. In
 * highlight mode a drag fills dragStart and dragEnd with positions scaled to 0..1 of the view
 * size. On release it passes them, with the current page, to addPdfHighlight through vm.work, and
 * end or cancel clears both states. Otherwise pinch and pan update the shared scale and offset
 * states within fixed bounds. addPdfHighlight orders the two corners so the saved rectangle has
 * left ≤ right and top ≤ bottom.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.PdfBook
import dev.lockin.os.data.PdfHighlight
import kotlin.math.max
import kotlin.math.min

/**
 * Routes PDF gestures into either zooming and panning or highlight creation and persists highlights.
 */
internal class PdfGestureHandler(
    private val highlightMode: MutableState<Boolean>,
    private val dragStart: MutableState<Offset?>,
    private val dragEnd: MutableState<Offset?>,
    private val book: PdfBook?,
    private val vm: LockinViewModel,
    private val pageNumber: MutableIntState,
    private val scale: MutableFloatState,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
) : PointerInputEventHandler {

    /**
     * The mode is read once per run, and both detectors keep looping, so a change to highlightMode
     * only applies once this coroutine is cancelled and run again.
     */
    override suspend fun PointerInputScope.invoke() {
        if (highlightMode.value) {
            // Drag positions are stored as fractions of the view size.
            detectDragGestures(
                onDragStart = { start ->
                    dragStart.value = Offset(
                        (start.x / size.width).coerceIn(0f, 1f),
                        (start.y / size.height).coerceIn(0f, 1f)
                    )
                    dragEnd.value = dragStart.value
                },
                onDragEnd = {
                    val start = dragStart.value
                    val end = dragEnd.value
                    if (start != null && end != null && book != null) {
                        // The saved values come from the start and end locals, so clearing the
                        // states just below does not affect the rectangle handed to the save.
                        vm.work { addPdfHighlight(vm, book, pageNumber.intValue, start, end) }
                    }
                    dragStart.value = null
                    dragEnd.value = null
                },
                onDragCancel = {
                    dragStart.value = null
                    dragEnd.value = null
                },
                onDrag = { change, _ ->
                    change.consume()
                    dragEnd.value = Offset(
                        (change.position.x / size.width).coerceIn(0f, 1f),
                        (change.position.y / size.height).coerceIn(0f, 1f)
                    )
                }
            )
        } else {
            // Each event multiplies scale by the zoom factor: 2.0 × 1.5 gives 3.0, while 3.0 × 1.5
            // gives 4.5, which is clamped to 4.
            detectTransformGestures { _, pan, zoom, _ ->
                scale.floatValue = (scale.floatValue * zoom).coerceIn(1f, 4f)
                // Pan accumulates in pixels and is clamped per axis, and these bounds do not
                // depend on scale or view size.
                offsetX.floatValue = (offsetX.floatValue + pan.x).coerceIn(-1200f, 1200f)
                offsetY.floatValue = (offsetY.floatValue + pan.y).coerceIn(-1800f, 1800f)
            }
        }
    }
}

/** The handler's save, which the reader calls too. */
internal suspend fun addPdfHighlight(vm: LockinViewModel, book: PdfBook, page: Int, start: Offset, end: Offset) =
    vm.dao.save(
        PdfHighlight(
            LockinViewModel.id(), book.id, page,
            min(start.x, end.x), min(start.y, end.y),
            max(start.x, end.x), max(start.y, end.y)
        )
    )
