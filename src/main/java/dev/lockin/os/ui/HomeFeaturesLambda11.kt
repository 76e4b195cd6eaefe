/*
 * Gives a LazyListScope to one of two list builders, passing the captured list and three states in
 * the same order.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

/** Forwards to one of two list builders, chosen by [kind]. */
class HomeFeaturesLambda11(
    val items: List<*>,
    val firstState: MutableState<*>,
    val secondState: MutableState<*>,
    val thirdState: MutableState<*>,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Kind 0 runs the home-features builder; any other value runs the formula-drawer builder.
     */
    override fun invoke(scope: Any?): Any? = when (kind) {
        0 -> homeFeaturesListItems(
            items, firstState, secondState, thirdState, scope as LazyListScope,
        )
        else -> formulaDrawerListItems(
            items, firstState, secondState, thirdState, scope as LazyListScope,
        )
    }
}
