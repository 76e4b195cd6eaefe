/*
 * Composable callback taking a receiver scope, a Composer and change flags. Kind 0 treats the
 * scope as a RowScope for home-page row content with a HomePage and a PagerState. Any other kind
 * treats it as a ColumnScope for questions content built from two lists.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import dev.lockin.os.data.HomePage

/** Forwards to one of two composable bodies, chosen by [kind]. */
class HomeFeaturesLambda132(
    val index: Int,
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = when (kind) {
        0 -> homePageRowContent(
            first as HomePage, second as PagerState, index, scope as RowScope, composer as Composer, changed as Int,
        )
        else -> questionsColumnContent(
            first as List<*>, second as List<*>, index, scope as ColumnScope, composer as Composer, changed as Int,
        )
    }
}
