/*
 * Packs eight two-capture bodies into one Function2 type: classId picks the body, the two captures
 * are cast back to the types that body needs, and invoke's two arguments are forwarded. Most
 * bodies take a composer and change flags, but classId 1 takes a pointer change and an Offset.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import dev.lockin.os.AndroidGateway
import dev.lockin.os.data.SyllabusUnit

// Shared holder for several two-capture lambdas; classId picks the body to run.
class PairContentLambda(
    val classId: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds classId 5 with the arguments swapped: source becomes firstCapture and value becomes
     * secondCapture, matching the order case 5 casts them back in.
     */
    constructor(value: MutableIntState, source: MutableState<Boolean>) : this(5, source, value)

    /**
     * For classId 1, p1 must be a PointerInputChange and p2 an Offset, not a Composer and Int, or
     * the cast throws; ids outside 0 to 6 run syllabusTextContent.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> return focusDeskCounterContent(firstCapture as Function1<*, *>, secondCapture as MutableIntState, p1 as Composer, p2 as Int)
            1 -> return pdfScreenPointerDrag(firstCapture as PointerInputScope, secondCapture as MutableState<*>, p1 as PointerInputChange, p2 as Offset)
            2 -> return iconLabelContent(firstCapture as ImageVector, secondCapture as String, p1 as Composer, p2 as Int)
            3 -> return gatewayLabelContent(firstCapture as AndroidGateway, secondCapture as String, p1 as Composer, p2 as Int)
            4 -> return dragLabelContent(firstCapture as String, secondCapture as ScreenDragState, p1 as Composer, p2 as Int)
            5 -> return quickStudyStartContent(secondCapture as MutableIntState, firstCapture as MutableState<*>, p1 as Composer, p2 as Int)
            6 -> return syllabusUnitContent(firstCapture as SyllabusUnit, secondCapture as MutableState<*>, p1 as Composer, p2 as Int)
            else -> return syllabusTextContent(firstCapture as String, secondCapture as MutableState<*>, p1 as Composer, p2 as Int)
        }
    }
}
