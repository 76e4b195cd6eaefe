/*
 * Composable callback with two layouts. With kind 0 it holds a view model, three one-argument
 * functions, a ScreenDragState and two states for the home-screen drag content. With kind 1 it
 * holds a ComposableLambdaImpl plus six untyped values, which it forwards unchanged to a static
 * helper on that class. Slots are named only by position, so their meaning depends on kind.
 */
package dev.lockin.os.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import dev.lockin.os.LockinViewModel

/** Forwards to one of two composable bodies, chosen by [kind]; each constructor fixes the kind. */
class HomeFeaturesLambda102 : Function2<Any?, Any?, Any?> {
    val kind: Int
    /**
     * Passed first to the drag content, but last, just before the composer, to the
     * ComposableLambdaImpl helper.
     */
    val number: Int
    val owner: Any?
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?

    constructor(
        number: Int,
        model: LockinViewModel,
        function: Function1<*, *>,
        otherFunction: Function1<*, *>,
        thirdFunction: Function1<*, *>,
        dragState: ScreenDragState,
        state: MutableState<*>,
        valueState: State<*>,
    ) {
        kind = 0
        this.number = number
        owner = model
        first = function
        second = otherFunction
        third = thirdFunction
        fourth = dragState
        fifth = state
        sixth = valueState
    }

    /**
     * Kind 0 casts each slot back to the type its constructor stored, while kind 1 casts only
     * owner and passes first to sixth untyped; a kind 1 owner that is not a ComposableLambdaImpl
     * throws ClassCastException.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = when (kind) {
        0 -> homeScreenDragContent(
            number, owner as LockinViewModel, first as Function1<*, *>, second as Function1<*, *>,
            third as Function1<*, *>, fourth as ScreenDragState, fifth as MutableState<*>, sixth as State<*>,
            composer as Composer, changed as Int,
        )
        else -> ComposableLambdaImpl.`$r8$lambda$2POztLjtBnLFRFB1xXQkntb7TxI`(
            owner as ComposableLambdaImpl, first, second, third, fourth, fifth, sixth, number,
            composer as Composer, changed as Int,
        )
    }

    constructor(
        impl: ComposableLambdaImpl,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        number: Int,
    ) {
        kind = 1
        owner = impl
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.number = number
    }
}
