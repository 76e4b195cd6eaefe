/*
 * Packs two Int values and a case number into a no-argument function object; each invoke passes
 * the pair, in constructor order, to one of five static functions in HomeFeaturesKt,
 * LazyListStateKt, LazyGridStateKt or LazyStaggeredGridStateKt, picked by the number fixed at
 * construction.
 */
package dev.lockin.os.ui

import androidx.compose.foundation.lazy.LazyListStateKt
import androidx.compose.foundation.lazy.grid.LazyGridStateKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridStateKt

class `HomeFeaturesKt$$ExternalSyntheticLambda138`(first: Int, second: Int, classId: Int) : Function0<Any?> {
    @JvmField val `$r8$classId`: Int = classId
    @JvmField val `f$0`: Int = first
    @JvmField val `f$1`: Int = second

    // Runs the lambda body chosen by the class id.
    override fun invoke(): Any? {
        // Ids 0 to 3 have their own targets, e.g. 2 reaches LazyGridStateKt; any other id,
        // negative ones included, reaches the second HomeFeaturesKt function instead of throwing.
        return when (`$r8$classId`) {
            0 -> HomeFeaturesKt.`$r8$lambda$KyMbbAjkwnx7Ln1Cocm551L3wZk`(`f$0`, `f$1`)
            1 -> LazyListStateKt.`$r8$lambda$lXH7vDPBmLKn_5Lu0eY_BuYTSw0`(`f$0`, `f$1`)
            2 -> LazyGridStateKt.`$r8$lambda$0CpEcPR7DXeZ6mLdVT2d1uUElOw`(`f$0`, `f$1`)
            3 -> LazyStaggeredGridStateKt.`$r8$lambda$tiHTZvP18TlSOVqairYUsb_HPKg`(`f$0`, `f$1`)
            else -> HomeFeaturesKt.`$r8$lambda$2mtIqJgp6QyfOGh9gdmDTj6ykfo`(`f$0`, `f$1`)
        }
    }
}
