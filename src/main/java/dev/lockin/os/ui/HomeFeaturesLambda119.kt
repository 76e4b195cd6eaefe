/*
 * One-argument callback whose argument is a receiver scope. For kinds 0 and 2 it is a
 * LazyListScope that the home-page or syllabus list builder fills, and for kind 1 a DrawScope that
 * the library drawing paints into. The two MutableState fields are typed, but target, helper and
 * extra are untyped and change meaning with kind. Each constructor fixes kind together with the
 * slot layout that its branch later casts back.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import dev.lockin.os.LockinViewModel
import dev.lockin.os.data.HomePage

/** Forwards to one of several bodies, chosen by [kind]; each constructor fixes the kind. */
class HomeFeaturesLambda119 : Function1<Any?, Any?> {
    /**
     * Constructors produce 0, 1 or 2; invoke treats any value other than 0 and 1 as the syllabus
     * branch.
     */
    val kind: Int
    val firstState: MutableState<*>
    val secondState: MutableState<*>
    val target: Any?
    val helper: Any?
    val extra: Any?

    constructor(
        state: MutableState<*>,
        otherState: MutableState<*>,
        thirdState: MutableState<*>,
        model: LockinViewModel,
        page: HomePage,
    ) {
        kind = 0
        firstState = state
        secondState = otherState
        target = page
        helper = model
        extra = thirdState
    }

    override fun invoke(scope: Any?): Any? = when (kind) {
        0 -> homePageListItems(
            firstState, secondState, target as HomePage,
            helper as LockinViewModel, extra as MutableState<*>, scope as LazyListScope,
        )
        // extra holds a MutableState for kind 0, a State for kind 1 and a List for kind 2, so each
        // branch's cast must match the constructor that was used.
        1 -> libraryDrawContent(
            extra as State<*>, target as String, helper as MutableIntState,
            firstState, secondState, scope as DrawScope,
        )
        else -> studySyllabusListItems(
            extra as List<*>, target as String, firstState,
            helper as Function1<*, *>, secondState, scope as LazyListScope,
        )
    }

    constructor(
        valueState: State<*>,
        text: String,
        intState: MutableIntState,
        state: MutableState<*>,
        otherState: MutableState<*>,
    ) {
        kind = 1
        extra = valueState
        target = text
        helper = intState
        firstState = state
        secondState = otherState
    }

    constructor(
        items: List<*>,
        text: String,
        state: MutableState<*>,
        function: Function1<*, *>,
        otherState: MutableState<*>,
    ) {
        kind = 2
        extra = items
        target = text
        firstState = state
        helper = function
        secondState = otherState
    }
}
