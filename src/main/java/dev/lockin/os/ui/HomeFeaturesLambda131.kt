/*
 * Carries an index. Kind 0 passes it to the home pager action together with a CoroutineScope and a
 * PagerState, and kind 1 passes it to the quick-study action together with a MutableState and a
 * MutableIntState.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Forwards to one of two actions, chosen by [kind]; each constructor fixes the kind. */
class HomeFeaturesLambda131 : Function0<Any?> {
    /**
     * Any kind other than 0 takes the quick-study branch; target and helper are cast back to the
     * types the matching constructor stored.
     */
    val kind: Int
    val index: Int
    val target: Any?
    val helper: Any?

    constructor(index: Int, state: MutableState<*>, intState: MutableIntState) {
        kind = 1
        this.index = index
        target = state
        helper = intState
    }

    override fun invoke(): Any? = when (kind) {
        0 -> homePagerIndexAction(target as CoroutineScope, helper as PagerState, index)
        else -> quickStudyIndexAction(index, target as MutableState<*>, helper as MutableIntState)
    }

    constructor(scope: CoroutineScope, pagerState: PagerState, index: Int) {
        kind = 0
        target = scope
        helper = pagerState
        this.index = index
    }
}
