/*
 * Bundles six captured values and routes a Composer-and-Int call to one of three functions,
 * depending on which constructor built the instance. Each constructor fixes classId and writes its
 * arguments into the six shared slots in its own order. invoke reads the slots back in the
 * matching order, so each target sees the values in the order its constructor received them.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.FocusSession
import dev.lockin.os.data.PdfBook

class FocusDeskKtExternalSyntheticLambda62 : Function2<Any?, Any?, Any?> {
    val classId: Int

    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: State<*>

    constructor(
        session: FocusSession,
        books: State<List<PdfBook>>,
        formula: String,
        sessionDuration: State<Int>,
        vm: LockinViewModel,
        html: State<String?>
    ) {
        classId = 0
        this.first = session
        this.second = books
        this.third = formula
        this.fourth = sessionDuration
        this.fifth = vm
        this.sixth = html
    }

    /**
     * Slots are filled out of sequence: state3 goes to fourth, state4 to sixth, state5 to third
     * and state6 to fifth. Case 1 reads first, second, fourth, sixth, third, fifth to restore
     * constructor order, so changing one side alone would hand states to the wrong parameters.
     */
    constructor(state: MutableState<*>, state2: MutableState<*>, state3: MutableState<*>, state4: MutableState<*>, state5: MutableState<*>, state6: MutableState<*>) {
        classId = 1
        this.first = state
        this.second = state2
        this.fourth = state3
        this.sixth = state4
        this.third = state5
        this.fifth = state6
    }

    constructor(openPdfId: String, vm: LockinViewModel, selectedDate: String, onOpenScreen: Function1<*, *>, timelineScreens: List<*>, selectedBook: MutableState<*>) {
        classId = 2
        this.third = openPdfId
        this.fifth = vm
        this.first = selectedDate
        this.second = onOpenScreen
        this.fourth = timelineScreens
        this.sixth = selectedBook
    }

    /**
     * Only classIds 0, 1 and 2 are ever set, so the final branch serves only the third
     * constructor.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (classId) {
        0 -> `$r8$lambda$bp8lCBj7asGWx71OUz9WsfaDT_Y`(first as FocusSession, second as State<List<PdfBook>>, third as String, fourth as State<Int>, fifth as LockinViewModel, sixth as State<String?>, p1 as Composer, p2 as Int)
        1 -> `$r8$lambda$JrGdpWK4FgwCSGX72H42OyLOKJA`(first as MutableState<*>, second as MutableState<*>, fourth as MutableState<*>, sixth as MutableState<*>, third as MutableState<*>, fifth as MutableState<*>, p1 as Composer, p2 as Int)
        else -> `$r8$lambda$oYmLFi4SxWiiVg9qiXIKMM9NZts`(third as String, fifth as LockinViewModel, first as String, second as Function1<*, *>, fourth as List<*>, sixth as MutableState<*>, p1 as Composer, p2 as Int)
    }
}
