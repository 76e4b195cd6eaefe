/*
 * Packs the arguments for one of three flow-based layouts into shared fields so they can run later
 * as a two-argument function of a Composer and an Int. The first constructor stores the syllabus
 * inputs and fixes classId to 0. The second stores a flow layout's modifier, arrangements,
 * alignment, limits, overflow and content, and its classId chooses column (1) or row (any other
 * value). invoke casts the fields back to whatever types the selected branch needs.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowColumnOverflow
import androidx.compose.foundation.layout.FlowLayoutKt
import androidx.compose.foundation.layout.FlowLayoutOverflow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dev.lockin.os.LockinViewModel

class SyllabusFlowContent : Function2<Any?, Any?, Any?> {
    /**
     * The fields are untyped and shared by both constructors: first holds either the list or the
     * Modifier, fifth either the model or the main arrangement, and so on, depending on which
     * constructor ran.
     */
    private val first: Any?
    private val fifth: Any?
    private val sixth: Any?
    private val seventh: Any?
    private val eighth: Any?
    private val ninth: Any?
    private val firstInt: Int
    /**
     * With the second constructor, firstInt and secondInt hold maxItems and maxLines, and thirdInt
     * and fourthInt hold the changed and defaults values; the first constructor fills all four
     * with its plain Int arguments.
     */
    private val secondInt: Int
    private val thirdInt: Int
    private val fourthInt: Int
    private val classId: Int

    constructor(
        list: SnapshotStateList<Any?>,
        model: LockinViewModel,
        firstValue: Int,
        secondValue: Int,
        thirdValue: Int,
        fourthValue: Int,
        function: Function0<Any?>,
        state: MutableState<Any?>,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>
    ) {
        first = list
        fifth = model
        sixth = function
        seventh = state
        eighth = secondState
        ninth = thirdState
        firstInt = firstValue
        secondInt = secondValue
        thirdInt = thirdValue
        fourthInt = fourthValue
        classId = 0
    }

    /**
     * The arrangement and alignment parameters are Any?, so a wrong type only surfaces at invoke.
     * Passing classId 0 here would make invoke cast the Modifier to LockinViewModel and throw.
     */
    constructor(
        modifier: Modifier,
        mainArrangement: Any?,
        crossArrangement: Any?,
        alignment: Any?,
        maxItems: Int,
        maxLines: Int,
        overflow: FlowLayoutOverflow,
        function: Function3<Any?, Any?, Any?, Any?>,
        changed: Int,
        defaults: Int,
        classId: Int
    ) {
        first = modifier
        fifth = mainArrangement
        sixth = crossArrangement
        seventh = alignment
        eighth = overflow
        ninth = function
        firstInt = maxItems
        secondInt = maxLines
        thirdInt = changed
        fourthInt = defaults
        this.classId = classId
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (classId) {
            // The arguments go out in a different order than they are stored: the model, the four
            // Ints, the function, then the list and the three states.
            0 -> syllabusFlowContent(
                fifth as LockinViewModel,
                firstInt,
                secondInt,
                thirdInt,
                fourthInt,
                sixth as Function0<Any?>,
                first as SnapshotStateList<Any?>,
                seventh as MutableState<Any?>,
                eighth as MutableState<Any?>,
                ninth as MutableState<Any?>,
                p1 as Composer,
                p2 as Int
            )

            // In the column case, fifth must be a vertical arrangement, sixth a horizontal one,
            // seventh a horizontal alignment and eighth a FlowColumnOverflow. The row branch below
            // expects the opposite pairing and a FlowRowOverflow.
            1 -> FlowLayoutKt.`$r8$lambda$Hu1G_sK1KUcfJKEPUB8cRovXhOg`(
                first as Modifier,
                fifth as Arrangement.Vertical,
                sixth as Arrangement.Horizontal,
                seventh as Alignment.Horizontal,
                firstInt,
                secondInt,
                eighth as FlowColumnOverflow,
                ninth as Function3<Any?, Any?, Any?, Any?>,
                thirdInt,
                fourthInt,
                p1 as Composer,
                p2 as Int
            )

            else -> FlowLayoutKt.`$r8$lambda$uViAsG_5Vhlryk0CRnGsNm5yzuI`(
                first as Modifier,
                fifth as Arrangement.Horizontal,
                sixth as Arrangement.Vertical,
                seventh as Alignment.Vertical,
                firstInt,
                secondInt,
                eighth as FlowRowOverflow,
                ninth as Function3<Any?, Any?, Any?, Any?>,
                thirdInt,
                fourthInt,
                p1 as Composer,
                p2 as Int
            )
        }
}
