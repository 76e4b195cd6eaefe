/*
 * Lets one class act as four different no-argument callbacks. Each constructor stores six captured
 * values in slot0 to slot5 and sets classId to a fixed number from 0 to 3. When invoke runs, it
 * uses classId to pick a target function, casts the slots back to the types that constructor
 * stored, and passes them on. The slot each value goes into must match the slot invoke reads it
 * from.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import dev.lockin.os.FocusPlanStore
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage
import kotlinx.coroutines.CoroutineScope

/**
 * Shared holder for several screen callbacks; [classId] selects which one [invoke] runs.
 */
class AnchoredTourLambda : () -> Any? {
    /**
     * Fixed per instance: 0 is the tour step, 1 app access, 2 home features and 3 screen widgets.
     */
    val classId: Int
    /**
     * The slots are untyped, and what each one holds depends on classId: for example, slot5 holds
     * the HomePage when classId is 3 but the CoroutineScope when it is 2.
     */
    val slot0: Any?
    val slot1: Any?
    val slot2: Any?
    val slot3: Any?
    val slot4: Any?
    val slot5: Any?

    constructor(
        model: LockinViewModel,
        id: String,
        page: HomePage,
        name: String,
        callback: Function1<*, *>,
        state: MutableState<*>,
    ) : super() {
        // The value 3 has no branch of its own in invoke, so it reaches screenWidgetsLambda
        // through the else branch.
        this.classId = 3
        this.slot0 = model
        this.slot1 = id
        // Slots are filled out of parameter order, and invoke reads from the same slots, so
        // changing the order in only one place causes a ClassCastException when the callback is
        // invoked.
        this.slot5 = page
        this.slot3 = name
        this.slot2 = callback
        this.slot4 = state
    }

    constructor(
        dragState: ScreenDragState,
        model: LockinViewModel,
        scope: CoroutineScope,
        callback: Function1<*, *>,
        offsetState: State<*>?,
        pagerState: PagerState,
    ) : super() {
        this.classId = 2
        this.slot0 = dragState
        this.slot1 = model
        this.slot5 = scope
        this.slot2 = callback
        // This value may be null, so invoke casts slot3 to a nullable State.
        this.slot3 = offsetState
        this.slot4 = pagerState
    }

    constructor(
        tourState: TourState,
        controller: SoftwareKeyboardController,
        callback: Function1<*, *>,
        step: TourStep,
        onClear: Function0<*>,
        onResult: Function1<*, *>,
    ) : super() {
        this.classId = 0
        this.slot0 = tourState
        this.slot1 = controller
        this.slot2 = callback
        this.slot3 = step
        this.slot4 = onClear
        this.slot5 = onResult
    }

    constructor(
        scope: CoroutineScope,
        selected: MutableState<*>,
        query: MutableState<*>,
        store: FocusPlanStore,
        focus: MutableState<*>,
        visible: MutableState<*>,
    ) : super() {
        this.classId = 1
        this.slot0 = scope
        this.slot1 = selected
        this.slot2 = query
        this.slot5 = store
        this.slot3 = focus
        this.slot4 = visible
    }

    /**
     * Reads the slots again on every call and returns whatever the chosen function returns.
     */
    override fun invoke(): Any? {
        return when (this.classId) {
            0 -> tourStepLambda(
                this.slot0 as TourState,
                this.slot1 as SoftwareKeyboardController,
                this.slot2 as Function1<*, *>,
                this.slot3 as TourStep,
                this.slot4 as Function0<*>,
                this.slot5 as Function1<*, *>,
            )
            1 -> appAccessLambda(
                this.slot0 as CoroutineScope,
                this.slot1 as MutableState<*>,
                this.slot2 as MutableState<*>,
                this.slot5 as FocusPlanStore,
                this.slot3 as MutableState<*>,
                this.slot4 as MutableState<*>,
            )
            2 -> homeFeaturesLambda(
                this.slot0 as ScreenDragState,
                this.slot1 as LockinViewModel,
                this.slot5 as CoroutineScope,
                this.slot2 as Function1<*, *>,
                this.slot3 as State<*>?,
                this.slot4 as PagerState,
            )
            else -> screenWidgetsLambda(
                this.slot0 as LockinViewModel,
                this.slot1 as String,
                this.slot5 as HomePage,
                this.slot3 as String,
                this.slot2 as Function1<*, *>,
                this.slot4 as MutableState<*>,
            )
        }
    }
}
