/*
 * One-argument callback bound to a LockinViewModel. The kind decides what the argument is: a
 * String for the home pager action, a Uri for the library or questions action, or a LazyListScope
 * for the screen-widgets list. The other captured values sit in three untyped slots whose roles
 * shift with kind; kinds 1 and 2 both keep a Context in target but swap which slot holds the
 * MutableState. Each constructor fixes kind and the layout that its branch casts back.
 */
package dev.lockin.os.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import dev.lockin.os.LockinViewModel
import kotlinx.coroutines.CoroutineScope

/** Forwards to one of several bodies, chosen by [kind]; each constructor fixes the kind. */
class HomeFeaturesLambda128 : Function1<Any?, Any?> {
    /**
     * 0, 1 and 2 map to the pager, library and questions actions; any other value runs the
     * widget-list builder.
     */
    val kind: Int
    val model: LockinViewModel
    val target: Any?
    val helper: Any?
    val extra: Any?

    constructor(
        model: LockinViewModel,
        context: Context,
        state: MutableState<*>,
        tourState: TourState,
    ) {
        kind = 1
        this.model = model
        target = context
        helper = state
        extra = tourState
    }

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> homePagerTextAction(
            target as CoroutineScope, helper as PagerState, model, extra as State<*>, value as String,
        )
        1 -> libraryUriAction(
            model, target as Context, helper as MutableState<*>, extra as TourState, value as Uri,
        )
        // Here the MutableState is read from helper and the State from extra, the same way the
        // kind 2 constructor stores them.
        2 -> questionsUriAction(
            model, target as Context, extra as State<*>, helper as MutableState<*>,
            value as Uri,
        )
        else -> screenWidgetsListItems(
            target as List<*>, model, helper as String, extra as Function0<*>,
            value as LazyListScope,
        )
    }

    constructor(
        model: LockinViewModel,
        context: Context,
        valueState: State<*>,
        state: MutableState<*>,
    ) {
        kind = 2
        this.model = model
        target = context
        extra = valueState
        helper = state
    }

    constructor(
        model: LockinViewModel,
        scope: CoroutineScope,
        valueState: State<*>,
        pagerState: PagerState,
    ) {
        kind = 0
        target = scope
        helper = pagerState
        this.model = model
        extra = valueState
    }

    constructor(
        items: List<*>,
        model: LockinViewModel,
        text: String,
        function: Function0<*>,
    ) {
        kind = 3
        target = items
        this.model = model
        helper = text
        extra = function
    }
}
