/*
 * Packs four UI bodies that each need seven captured values into one Function2 type. The private
 * primary constructor is reached only through the four public ones, and each of those fixes a
 * classId from 0 to 3 and places its arguments into the capture slots. Invoke then casts the slots
 * back in the same layout and forwards the composer and flags. The slot layout differs per id, so
 * a constructor and its case must change together.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import dev.lockin.os.FocusPlanStore
import dev.lockin.os.InstalledApp
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.FocusSession
import kotlinx.coroutines.CoroutineScope

// Shared holder for several composable lambdas with seven captures; classId picks the body to run.
class StateContentLambda private constructor(
    val classId: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: MutableState<*>,
    val fourthCapture: Any?,
    val fifthCapture: Any?,
    val sixthCapture: Any?,
    val seventhCapture: State<*>,
) : Function2<Any?, Any?, Any?> {

    /**
     * classId 2: model goes to firstCapture, app to secondCapture, the four mutable states fill
     * third through sixth in order, and observed goes to seventh.
     */
    constructor(firstState: MutableState<*>, secondState: MutableState<*>, thirdState: MutableState<*>, app: InstalledApp, fourthState: MutableState<*>, model: LockinViewModel, observed: State<*>) : this(2, model, app, firstState, secondState, thirdState, fourthState, observed)

    /**
     * classId 1: scope and store take the first two slots; firstState, secondState, thirdState and
     * fourthState land in third, fourth, fifth and sixth.
     */
    constructor(firstState: MutableState<*>, scope: CoroutineScope, store: FocusPlanStore, secondState: MutableState<*>, thirdState: MutableState<*>, observed: State<*>, fourthState: MutableState<*>) : this(1, scope, store, firstState, secondState, thirdState, fourthState, observed)

    /**
     * classId 0 puts fifthState in the State-typed seventh slot, which case 0 casts back to
     * MutableState.
     */
    constructor(model: LockinViewModel, session: FocusSession, firstState: MutableState<*>, secondState: MutableState<*>, thirdState: MutableState<*>, fourthState: MutableState<*>, fifthState: MutableState<*>) : this(0, model, session, firstState, secondState, thirdState, fourthState, fifthState)

    /**
     * classId 3: model first, dragState second, firstState third, pagerState fourth, scope fifth,
     * callback sixth.
     */
    constructor(dragState: ScreenDragState, firstState: MutableState<*>, pagerState: PagerState, model: LockinViewModel, scope: CoroutineScope, callback: Function1<*, *>, observed: State<*>) : this(3, model, dragState, firstState, pagerState, scope, callback, observed)

    /**
     * Ids outside 0 to 2 run homePagerContent.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> return sessionEditorContent(firstCapture as LockinViewModel, secondCapture as FocusSession, thirdCapture, fourthCapture as MutableState<*>, fifthCapture as MutableState<*>, sixthCapture as MutableState<*>, seventhCapture as MutableState<*>, p1 as Composer, p2 as Int)
            1 -> return focusPlanContent(thirdCapture, firstCapture as CoroutineScope, secondCapture as FocusPlanStore, fourthCapture as MutableState<*>, fifthCapture as MutableState<*>, seventhCapture, sixthCapture as MutableState<*>, p1 as Composer, p2 as Int)
            2 -> return installedAppContent(thirdCapture, fourthCapture as MutableState<*>, fifthCapture as MutableState<*>, secondCapture as InstalledApp, sixthCapture as MutableState<*>, firstCapture as LockinViewModel, seventhCapture, p1 as Composer, p2 as Int)
            else -> return homePagerContent(secondCapture as ScreenDragState, thirdCapture, fourthCapture as PagerState, firstCapture as LockinViewModel, fifthCapture as CoroutineScope, sixthCapture as Function1<*, *>, seventhCapture, p1 as Composer, p2 as Int)
        }
    }
}
