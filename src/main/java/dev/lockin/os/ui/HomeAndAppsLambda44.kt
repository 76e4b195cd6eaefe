/*
 * Bundles the captured arguments of three composable calls into one Function2 that is later
 * invoked with a Composer and an Int of changed flags. Each public constructor stores its
 * arguments in the shared fields in its own order. invoke then casts those fields back to the
 * types its branch needs and forwards them. The field names carry two meanings because branch 0
 * and branches 1 and 2 reuse the same slots. Constructor order and the casts in invoke must stay
 * in step, or a cast throws when the lambda runs.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import dev.lockin.os.LockinViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// One class serves several restart lambdas; classId selects which captured call runs.
class HomeAndAppsLambda44 private constructor(
    val classId: Int,
    val modelOrModifier: Any?,
    val action: Function1<Any?, Any?>,
    val callbackOrState: Any?,
    val flag: Boolean,
    val arrangementOrAction: Any?,
    val alignmentOrAction: Any?,
    val paddingOrCallback: Any?,
    val dragOrFling: Any?,
    val changed: Int,
    val defaults: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * This constructor always sets classId to 0. callback goes into action and otherCallback into
     * callbackOrState, so branch 0 of invoke must read them from those slots in that order.
     */
    constructor(
        model: LockinViewModel,
        callback: Function1<Any?, Any?>,
        otherCallback: Function1<Any?, Any?>,
        flag: Boolean,
        firstAction: Function0<Any?>,
        secondAction: Function0<Any?>,
        itemCallback: Function1<Any?, Any?>,
        dragState: ScreenDragState,
        changed: Int,
        defaults: Int,
    ) : this(
        0,
        model,
        callback,
        otherCallback,
        flag,
        firstAction,
        secondAction,
        itemCallback,
        dragState,
        changed,
        defaults,
    )

    /**
     * The caller supplies classId: 1 selects the vertical-arrangement branch, and any value other
     * than 0 or 1 selects the horizontal one. content is stored in action, state in
     * callbackOrState, values in paddingOrCallback and behavior in dragOrFling. arrangement and
     * alignment are typed Any?, so their real types are checked only when invoke casts them.
     */
    constructor(
        modifier: Modifier,
        state: LazyListState,
        values: PaddingValues,
        flag: Boolean,
        arrangement: Any?,
        alignment: Any?,
        behavior: FlingBehavior,
        content: Function1<Any?, Any?>,
        changed: Int,
        defaults: Int,
        classId: Int,
    ) : this(
        classId,
        modifier,
        content,
        state,
        flag,
        arrangement,
        alignment,
        values,
        behavior,
        changed,
        defaults,
    )

    /**
     * p1 and p2 are the Composer and changed flags of this invocation. The captured changed and
     * defaults are forwarded separately, so each target receives both sets of flags. The result is
     * whatever the target returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId) {
            0 -> {
                // Branch 0 rebuilds the first constructor's arguments. action needs no cast
                // because its declared type already fits the call.
                val model = modelOrModifier as LockinViewModel
                val secondCallback = callbackOrState as Function1<Any?, Any?>
                val firstAction = arrangementOrAction as Function0<Any?>
                val secondAction = alignmentOrAction as Function0<Any?>
                val itemCallback = paddingOrCallback as Function1<Any?, Any?>
                val dragState = dragOrFling as ScreenDragState
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                recomposeHomeAndApps(
                    model,
                    action,
                    secondCallback,
                    flag,
                    firstAction,
                    secondAction,
                    itemCallback,
                    dragState,
                    changed,
                    defaults,
                    composer,
                    changedFlags,
                )
            }
            // Branch 1 reads arrangementOrAction as a vertical arrangement and alignmentOrAction
            // as a horizontal alignment. The order of the arguments passed here matches that
            // pairing.
            1 -> {
                val modifier = modelOrModifier as Modifier
                val state = callbackOrState as LazyListState
                val values = paddingOrCallback as PaddingValues
                val vertical = arrangementOrAction as Arrangement.Vertical
                val horizontal = alignmentOrAction as Alignment.Horizontal
                val behavior = dragOrFling as FlingBehavior
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                LazyDslKt.`$r8$lambda$3gCjN_Y4A_3h60FcXX34bscuj5w`(
                    modifier,
                    state,
                    values,
                    flag,
                    vertical,
                    horizontal,
                    behavior,
                    action,
                    changed,
                    defaults,
                    composer,
                    changedFlags,
                )
            }
            else -> {
                // The else branch swaps the pair: the arrangement slot must hold a horizontal
                // arrangement and the alignment slot a vertical alignment. For example, classId 2
                // lands here, not in branch 1.
                val modifier = modelOrModifier as Modifier
                val state = callbackOrState as LazyListState
                val values = paddingOrCallback as PaddingValues
                val horizontal = arrangementOrAction as Arrangement.Horizontal
                val vertical = alignmentOrAction as Alignment.Vertical
                val behavior = dragOrFling as FlingBehavior
                val composer = p1 as Composer
                val changedFlags = p2 as Int
                LazyDslKt.`$r8$lambda$VaQb0uxURS0mtlfGSCLXe4C975M`(
                    modifier,
                    state,
                    values,
                    flag,
                    horizontal,
                    vertical,
                    behavior,
                    action,
                    changed,
                    defaults,
                    composer,
                    changedFlags,
                )
            }
        }
    }
}
